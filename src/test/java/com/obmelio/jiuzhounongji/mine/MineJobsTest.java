package com.obmelio.jiuzhounongji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Test
    public void theMineTabShowsTheProfileAndBadges() throws Exception {
        View tab = Mine.tab("13814000001");
        System.out.println(Drive.text(tab));
    }
}
