/*
 * Adds, edits, sets as default and deletes shipping addresses for one user, and checks the list
 * screen after each step. The list finds rows by street text, because their order changes whenever
 * the default changes.
 */
package com.obmelio.jiuzhounongji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mine.address.AddressCreateActivity;
import com.obmelio.jiuzhounongji.mine.address.AddressListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void addsEditsMakesDefaultAndDeletesAddresses() throws Exception {
        View tab = Mine.tab("13814000301");
        Drive.tap(tab.findViewById(R.id.btn_address));
        AddressListActivity list = Drive.next(AddressListActivity.class);
        // rows is final so that the Callable near the end can read it.
        final ViewGroup rows = (ViewGroup) list.findViewById(R.id.recycle_view);

        Drive.tap(list.findViewById(R.id.tv_right2));
        AddressCreateActivity create = Drive.next(AddressCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText("张三");
        ((EditText) create.findViewById(R.id.et_address)).setText("稻香路1号");
        // With the name and street filled but no phone, saving is refused with 请输入电话.
        Drive.tap(create.findViewById(R.id.lv_save));
        Drive.toast("请输入电话");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13814000301");
        // Mine.region with 2 must fill in the region shown as 北京市北京市朝阳区.
        Mine.region(create, 2);
        assertEquals("北京市北京市朝阳区", ((TextView) create.findViewById(R.id.tv_address)).getText().toString());
        Drive.tap(create.findViewById(R.id.lv_save));
        Drive.toast("添加成功");
        assertTrue(create.isFinishing());
        Drive.row(rows, "稻香路1号");

        // The second address is added through Mine.address, and its row text must join receiver,
        // phone and full address on separate lines.
        Mine.address(list, "李四", "麦田街2号");
        View second = Drive.row(rows, "麦田街2号");
        assertTrue(Drive.text(second), Drive.text(second).contains("收货人：李四\n13814000301\n收获地址：北京市北京市朝阳区麦田街2号"));
        assertEquals(second, rows.getChildAt(0)); // the default address comes first

        // Tapping iv_default on the first address must move it to the top of the list.
        Drive.tap(Drive.row(rows, "稻香路1号").findViewById(R.id.iv_default));
        Drive.shows(rows.getChildAt(0), "稻香路1号");

        // The edit form opens with the saved fields filled in, so changing only the street keeps
        // the rest of the address.
        Drive.tap(Drive.row(rows, "稻香路1号").findViewById(R.id.btn_edit));
        AddressCreateActivity edit = Drive.next(AddressCreateActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("稻香路9号");
        Drive.tap(edit.findViewById(R.id.lv_save));
        Drive.toast("修改成功");
        Drive.row(rows, "稻香路9号");

        // Deleting needs the confirm tap on tv_delet in the dialog; the row count is then polled
        // with Drive.until rather than read just once.
        Drive.tap(Drive.row(rows, "麦田街2号").findViewById(R.id.btn_del));
        Drive.tap(Mine.dialog().findViewById(R.id.tv_delet));
        Drive.until("one address left", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 1;
            }
        });
        assertTrue(Drive.text(rows).contains("稻香路9号"));
    }
}
