/*
 * Hosts five fragments behind a bottom tab bar and swaps which one is visible inside the
 * R.id.id_viewPager container. initEvent builds one tab entity per title and installs a listener
 * that turns a tab position into a fragment number for showFragment. showFragment first re-links
 * the fragment fields to fragments the manager already holds by tag. It then, in one transaction,
 * hides every known fragment, adds the chosen one on first use or shows it again, and commits.
 * currentTab keeps the last fragment number so onStart can show it again.
 */
package com.obmelio.jiuzhounongji.mass;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.TabEntity;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.mass.journey.JourneyFragment;
import com.obmelio.jiuzhounongji.mass.mine.MassMineFragment;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryFragment;
import com.obmelio.jiuzhounongji.mass.release.ReleaseFragment;
import com.obmelio.jiuzhounongji.mass.strategy.StrategyFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class MassMainActivity extends PayShareActivity {

    private CommonTabLayout tabLayout;
    /**
     * Holds a fragment number in showFragment's 1-to-5 scheme, not a tab position; starting at 1
     * makes the first onStart show the strategy fragment.
     */
    private int currentTab = 1;
    /**
     * The title array, both icon arrays and the entity list line up by index: entry i of each
     * becomes tab i. The middle slot has an empty title and uses the white color resource as both
     * its icons; tab 2 opens the release fragment.
     */
    private String[] tabTitles = {"攻略", "周边", "", "行程", "我的"};
    private int[] unselectedIcons = {R.mipmap.strategy, R.mipmap.surrounding, R.color.white,
            R.mipmap.trip, R.mipmap.my};
    private int[] selectedIcons = {R.mipmap.strategy_selected, R.mipmap.surrounding_selected,
            R.color.white, R.mipmap.trip_selected, R.mipmap.my_selected};
    /**
     * Filled in initEvent and never cleared, so each further run of initEvent would append another
     * five entries.
     */
    private ArrayList<com.flyco.tablayout.a.a> tabEntities = new ArrayList<>();
    /**
     * Each fragment field stays null until its fragment is first added in showFragment or found by
     * tag in restoreFragments; showFragment and hideFragments skip fields that are still null.
     */
    private StrategyFragment strategyFragment;
    private PeripheryFragment peripheryFragment;
    private JourneyFragment journeyFragment;
    private MassMineFragment mineFragment;
    private ReleaseFragment releaseFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mass_main;
    }

    @Override
    protected void initEvent() {
        // The cast requires the view with id tl_2 in activity_mass_main to be a CommonTabLayout.
        tabLayout = (CommonTabLayout) findViewById(R.id.tl_2);
        // The loop runs over the titles, so both icon arrays must be at least as long as the title
        // array or indexing them throws.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.a.b() {
            @Override
            public void a(int position) {
                switch (position) {
                    case 0:
                        showFragment(1);
                        break;
                    case 1:
                        showFragment(2);
                        break;
                    case 2:
                        showFragment(5);
                        break;
                    case 3:
                        showFragment(3);
                        break;
                    case 4:
                        showFragment(4);
                        break;
                }
            }

            @Override
            public void b(int position) {
                if (position == 0) {

                    switch (position) {
                        case 0:
                            showFragment(1);
                            break;
                        case 1:
                            showFragment(2);
                            break;
                        case 2:
                            showFragment(5);
                            break;
                        case 3:
                            showFragment(3);
                            break;
                        case 4:
                            showFragment(4);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the last chosen fragment again, because currentTab keeps its value across stop and
        // start while this activity object lives; on the very first start it is 1, the strategy
        // fragment.
        showFragment(currentTab);
    }

    // 1 strategy, 2 periphery, 3 journey, 4 mine, 5 release; the chosen fragment is shown, the others hidden
    private void showFragment(int i) {
        // Must run before the transaction is built. After the activity is recreated the fields are
        // null while the manager still holds the fragments, and without this lookup the cases
        // below would add a second copy under the same tag.
        restoreFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every fragment known so far. The chosen one is shown again later in the same
        // transaction, so only it ends up visible.
        hideFragments(transaction);
        // Stored before the switch, so a number outside 1 to 5 is still remembered even though no
        // case matches; the commit then leaves every fragment hidden.
        currentTab = i;
        switch (i) {
            case 1:
                if (strategyFragment == null) {
                    strategyFragment = new StrategyFragment();
                    // The class name is the tag, and restoreFragments looks fragments up by this
                    // same tag; changing one without the other breaks the lookup after a recreate.
                    transaction.add(R.id.id_viewPager, strategyFragment, StrategyFragment.class.getName());
                } else {
                    transaction.show(strategyFragment);
                }

                // Hides the other four again, as hideFragments already did; each later case
                // follows the same pattern for its own four.
                if (peripheryFragment != null) {
                    transaction.hide(peripheryFragment);
                }
                if (journeyFragment != null) {
                    transaction.hide(journeyFragment);
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment);
                }
                if (releaseFragment != null) {
                    transaction.hide(releaseFragment);
                }
                break;

            case 2:
                if (peripheryFragment == null) {
                    peripheryFragment = new PeripheryFragment();
                    transaction.add(R.id.id_viewPager, peripheryFragment, PeripheryFragment.class.getName());
                } else {
                    transaction.show(peripheryFragment);
                }

                if (strategyFragment != null) {
                    transaction.hide(strategyFragment);
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment);
                }
                if (journeyFragment != null) {
                    transaction.hide(journeyFragment);
                }
                if (releaseFragment != null) {
                    transaction.hide(releaseFragment);
                }
                break;

            case 3:
                if (journeyFragment == null) {
                    journeyFragment = new JourneyFragment();
                    transaction.add(R.id.id_viewPager, journeyFragment, JourneyFragment.class.getName());
                } else {
                    transaction.show(journeyFragment);
                }

                if (strategyFragment != null) {
                    transaction.hide(strategyFragment);
                }
                if (peripheryFragment != null) {
                    transaction.hide(peripheryFragment);
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment);
                }
                if (releaseFragment != null) {
                    transaction.hide(releaseFragment);
                }
                break;

            case 4:
                if (mineFragment == null) {
                    mineFragment = new MassMineFragment();
                    transaction.add(R.id.id_viewPager, mineFragment, MassMineFragment.class.getName());
                } else {
                    transaction.show(mineFragment);
                }

                if (strategyFragment != null) {
                    transaction.hide(strategyFragment);
                }
                if (peripheryFragment != null) {
                    transaction.hide(peripheryFragment);
                }
                if (journeyFragment != null) {
                    transaction.hide(journeyFragment);
                }
                if (releaseFragment != null) {
                    transaction.hide(releaseFragment);
                }
                break;

            case 5:
                if (releaseFragment == null) {
                    releaseFragment = new ReleaseFragment();
                    transaction.add(R.id.id_viewPager, releaseFragment, ReleaseFragment.class.getName());
                } else {
                    transaction.show(releaseFragment);
                }

                if (strategyFragment != null) {
                    transaction.hide(strategyFragment);
                }
                if (peripheryFragment != null) {
                    transaction.hide(peripheryFragment);
                }
                if (journeyFragment != null) {
                    transaction.hide(journeyFragment);
                }
                if (mineFragment != null) {
                    transaction.hide(mineFragment);
                }
                break;
        }
        // Applies all the add, show and hide operations together, so a switch appears as one
        // change.
        transaction.commit();
    }

    // After a recreate the manager already holds the restored fragments; pick them up by tag.
    private void restoreFragments() {
        // A field is looked up only while it is null, so a fragment already held is never
        // replaced. A tag with no matching fragment leaves its field null, and showFragment then
        // creates that fragment.
        FragmentManager fm = getSupportFragmentManager();
        if (strategyFragment == null) {
            strategyFragment = (StrategyFragment) fm.findFragmentByTag(StrategyFragment.class.getName());
        }
        if (peripheryFragment == null) {
            peripheryFragment = (PeripheryFragment) fm.findFragmentByTag(PeripheryFragment.class.getName());
        }
        if (journeyFragment == null) {
            journeyFragment = (JourneyFragment) fm.findFragmentByTag(JourneyFragment.class.getName());
        }
        if (mineFragment == null) {
            mineFragment = (MassMineFragment) fm.findFragmentByTag(MassMineFragment.class.getName());
        }
        if (releaseFragment == null) {
            releaseFragment = (ReleaseFragment) fm.findFragmentByTag(ReleaseFragment.class.getName());
        }
    }

    /**
     * Touches only the fragments that exist and skips null fields, so it can run before any
     * fragment has been created.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (strategyFragment != null) {
            transaction.hide(strategyFragment);
        }
        if (peripheryFragment != null) {
            transaction.hide(peripheryFragment);
        }
        if (journeyFragment != null) {
            transaction.hide(journeyFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (releaseFragment != null) {
            transaction.hide(releaseFragment);
        }
    }

    /**
     * Both onClientSuccess overloads are left empty, so whatever the base class passes them is
     * ignored in this activity.
     */
    @Override
    protected void onClientSuccess(String url, String pager) {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject pager) {

    }
}
