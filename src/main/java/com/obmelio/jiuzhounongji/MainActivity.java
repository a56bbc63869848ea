/*
 * Hosts the app's five main screens as fragments in one container and keeps exactly one visible,
 * while routing app-wide broadcasts, location and back presses to them. Both the bottom navigation
 * menu and the tab bar feed switchTab with a tab number from 1 to 5. switchTab stores that number
 * in currentTab, so onStart can show the same tab again. The "shop" and "cart" broadcasts jump to
 * the store or cart tab, and "fresh2" reads the stored "num" count to call showBadge or hideBadge.
 * After onPermissionGranted, the first location fix is saved to shared preferences and posted to
 * the position endpoint, whose reply in onClientSuccess then replaces the stored city.
 */
package com.obmelio.jiuzhounongji;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.home.HomeFragment;
import com.obmelio.jiuzhounongji.home.MessageFragment;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.mine.MineFragment;
import com.obmelio.jiuzhounongji.shopcar.MyShopCarFragment;
import com.obmelio.jiuzhounongji.store.StoreFragment;
import com.obmelio.jiuzhounongji.util.ActivityController;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.cytador.tools.GetLocation;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainActivity extends PayShareActivity {

    /**
     * Assigned from c(s) inside the update callback in checkUpdate and read by downloadApp; it
     * stays null until that callback has run.
     */
    private com.b.j.a updateInfo;
    private CommonTabLayout tabLayout;
    private GetLocation locationHelper;
    /**
     * Tab number from 1 to 5 last passed to switchTab, one above the tab bar's zero-based
     * position; starting at 1 makes the first onStart show the home fragment.
     */
    private int currentTab = 1;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast, since the current time minus 0 is far above 2000.
     */
    private long lastExitTime = 0;
    /**
     * Used by downloadApp's permission request; onRequestPermissionsResult ignores results for any
     * other code, such as the 100 passed in initEvent.
     */
    protected int requestCode=10011;
    private HomeFragment homeFragment;
    private StoreFragment storeFragment;
    private MyShopCarFragment shopCarFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * The count of titles sets how many tab entries are built, so tabIcons and tabSelectedIcons
     * need at least five entries each, ordered like switchTab's numbers 1 to 5.
     */
    private String[] tabTitles = {"", "", "", "", ""};
    private int[] tabIcons = {R.mipmap.icon_home_page, R.mipmap.icon_classification, R.mipmap.icon_shopping_cart, R.mipmap.ic_home_message, R.mipmap.icon_my};
    private int[] tabSelectedIcons = {R.mipmap.icon_home_page_selected, R.mipmap.icon_classification_selected, R.mipmap.icon_shopping_cart_selected, R.mipmap.ic_home_message_selected, R.mipmap.icon_my_selected};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Lets only the first location fix be stored and posted; it is never set back to true, so
     * later fixes are ignored while this activity lives.
     */
    private boolean firstLocation=true;
    /**
     * Set by the cart broadcast and cleared by the next back press, which then reopens the product
     * in productId instead of running the exit check.
     */
    private boolean hasP;

    @Override
    protected void onClientSuccess(String tag, JSONObject data) {
        if (GetStatusUtil.getStatus(data.toString()).equals("1")){
            switch (tag){
                case "/api/Community/Position":
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("City",GetStatusUtil.getResult(data.toString())+"");
                    editor.commit();
                    break;

            }

        }
    }

    /**
     * Plain-string replies are ignored.
     */
    @Override
    protected void onClientSuccess(String tag, String data) {

    }

        @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        // The update check is started before the rest of the setup, so its dialog may appear over
        // the first tab.
        checkUpdate();
        BottomNavigationView navView=(BottomNavigationView) findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(navigationListener);
        navView.setOnNavigationItemSelectedListener(navigationListener);

        BottomNavigationHelper.disableShiftMode(navView);
        // Reads the token saved under "rong"; with nothing stored, the default is passed on
        // unchanged to connectRongIM.
        String rToken=sp.getString("rong","");
        connectRongIM(rToken);

        // Asks for these permissions with request code 100; the location flow starts from
        // onPermissionGranted, not from here.
        checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_APN_SETTINGS},100);
        tabLayout = (CommonTabLayout) findViewById(R.id.tl_2);
        // Builds one tab entry per title, pairing the selected and normal icon at the same index.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabSelectedIcons[i], tabIcons[i]));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void a(int position) {
                // Tab bar positions are zero-based while switchTab counts from 1, so each position
                // is shifted up by one; for example, position 2 opens tab 3, the cart.
                switch (position) {
                    case 0:
                        switchTab(1);
                        break;
                    case 1:
                        switchTab(2);
                        break;
                    case 2:
                        switchTab(3);
                        break;
                    case 3:
                        switchTab(4);
                        break;
                    case 4:
                        switchTab(5);
                        break;
                }
            }

            @Override
            public void b(int position) {

            }
        });
    }

    /**
     * Both badge calls target tab-bar position 2, the cart entry.
     */
    private void showBadge(int num) {
        tabLayout.a(2, num );
        tabLayout.a(2, -5f, 5f);
    }


    //取消红点
    private void hideBadge(){
        tabLayout.d(2);
    }

    //红点显示字符串
    private void showBadgeFromString(String num) {
        // Integer.valueOf throws NumberFormatException if the text is not a whole number.
        tabLayout.a(2, Integer.valueOf(num));
        tabLayout.a(2, -5f, 5f);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // switchTab first looks up fragments by tag, so after a recreate the restored fragments
        // are reused rather than added a second time.
        switchTab(currentTab);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These receivers are registered here and unregistered in onDestroy, so they keep working
        // while the activity is in the background; the three actions must match the unregister
        // calls.
        registerReceiver(cartReceiver, new IntentFilter("cart"));
        registerReceiver(freshReceiver, new IntentFilter("fresh2"));
        registerReceiver(shopReceiver, new IntentFilter("shop"));
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
         // Location starts only once permissions are granted; onDestroy stops it only if this
         // helper was created.
         locationHelper = new GetLocation(getApplicationContext());
        locationHelper.locStart(getApplicationContext());
        locationHelper.getLocationCallback(new GetLocation.getLocationListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                // The first fix is stored as strings ("Lat", "Lng", "City") and then sent as Lat
                // and Lng to the position endpoint; the flag is cleared right after, so later
                // callbacks do nothing.
                if (firstLocation==true){
                    Log.e("Tag","lat----->"+location.d());
                    Log.e("Tag","lng----->"+location.e());
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("Lat",location.d()+"");
                    editor.putString("Lng",location.e()+"");
                    editor.putString("City",location.v()+"");
                    editor.commit();
                    Log.e("Tag","--->"+location.v());
                    firstLocation=false;
                    RequestParams params = new RequestParams();
                    params.put("Lat", location.d() + "");
                    params.put("Lng", location.e() + "");
                    // The reply comes back to onClientSuccess with this same path as its tag.
                    startGetClientWithAtuhParams("/api/Community/Position", params);
                }

            }
            @Override
            public void locationFaile() {

            }
        });
    }
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Maps each menu item to its tab number; any other item returns false, so that
            // selection is not shown.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    switchTab(1);
                    return true;
                case R.id.navigation_store:
                    switchTab(2);
                    return true;
                case R.id.navigation_notifications:
                    switchTab(3);
                    return true;
                case R.id.navigation_message:
                    switchTab(4);
                    return true;
                case R.id.navigation_mine:
                    switchTab(5);
                    return true;
            }
            return false;
        }

    };

    private BroadcastReceiver shopReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // switchTab never touches tabLayout, so the bar's highlight is moved here to match tab
            // 2.
            tabLayout.setCurrentTab(1);
            switchTab(2);
            Intent i=new Intent("shop1");
            // "shop1" is sent after the switch to tab 2 has been queued.
            sendBroadcast(i);


        }
    };
    /**
     * Product id from the last cart broadcast, used by onKeyDown to reopen that product; empty
     * until a cart broadcast arrives.
     */
    private String productId="";
    private BroadcastReceiver cartReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks that the cart was opened from a product, so the next back press returns to
            // that product.
            hasP=true;
            productId=intent.getStringExtra("id");
            tabLayout.setCurrentTab(2);
            switchTab(3);

        }
    };
    private BroadcastReceiver freshReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A stored count of 0, or no stored count, calls hideBadge; any other value, negatives
            // included, goes to showBadge.
            int num2=sp.getInt("num",0);
            Log.e("Tag","num---->"+num2);
            if (num2!=0){
                showBadge(num2);
            }else {
                hideBadge();
            }
        }
    };

    /**
     * Shows the fragment for a tab number from 1 to 5 in one transaction. On first use the
     * fragment is created and added under its class-name tag; otherwise it is shown. All others
     * are hidden. Any other number only hides everything. The class-name tags must match those
     * used by restoreFragments, or recreated fragments would be added again.
     */
    private void switchTab(int tab){
        restoreFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hides every existing fragment first, so only the one shown in the switch below ends up
        // visible.
        hideAllFragments(transaction);
        currentTab = tab;
        if (tab != 3) {
            // The "complete" broadcast goes out on every switch except to tab 3, the cart.
            sendBroadcast(new Intent("complete"));
        }
        switch (tab){
            case 1:
                if (homeFragment==null){
                    homeFragment=new HomeFragment();
                    transaction.add(R.id.id_viewPager,homeFragment,HomeFragment.class.getName());
                }else {
                    transaction.show(homeFragment);
                }
                if (storeFragment!=null){
                    transaction.hide(storeFragment);
                }
                if (shopCarFragment!=null){
                    transaction.hide(shopCarFragment);
                }
                if (messageFragment!=null){
                    transaction.hide(messageFragment);
                }
                if (mineFragment!=null){
                    transaction.hide(mineFragment);
                }
                break;
            case 2:
                if (storeFragment==null){
                    storeFragment=new StoreFragment();
                    transaction.add(R.id.id_viewPager,storeFragment,StoreFragment.class.getName());
                }else {
                    transaction.show(storeFragment);
                }
                if (homeFragment!=null){
                    transaction.hide(homeFragment);
                }
                if (shopCarFragment!=null){
                    transaction.hide(shopCarFragment);
                }
                if (messageFragment!=null){
                    transaction.hide(messageFragment);
                }
                if (mineFragment!=null){
                    transaction.hide(mineFragment);
                }
                // Tabs 2 to 5 set bgDrawable fully opaque (0xFF is 255); tab 1 leaves its alpha
                // unchanged.
                bgDrawable.setAlpha(0xFF);
                break;
            case 3:
                if (shopCarFragment==null){
                    shopCarFragment=new MyShopCarFragment();
                    transaction.add(R.id.id_viewPager,shopCarFragment,MyShopCarFragment.class.getName());
                }else {
                    transaction.show(shopCarFragment);
                }
                if (homeFragment!=null){
                    transaction.hide(homeFragment);
                }
                if (storeFragment!=null){
                    transaction.hide(storeFragment);
                }
                if (messageFragment!=null){
                    transaction.hide(messageFragment);
                }
                if (mineFragment!=null){
                    transaction.hide(mineFragment);
                }
                bgDrawable.setAlpha(0xFF);
                break;
            case 4:
                if (messageFragment==null){
                    messageFragment=new MessageFragment();
                    transaction.add(R.id.id_viewPager,messageFragment,MessageFragment.class.getName());
                }else {
                    transaction.show(messageFragment);
                }
                if (homeFragment!=null){
                    transaction.hide(homeFragment);
                }
                if (storeFragment!=null){
                    transaction.hide(storeFragment);
                }
                if (shopCarFragment!=null){
                    transaction.hide(shopCarFragment);
                }
                if (mineFragment!=null){
                    transaction.hide(mineFragment);
                }
                bgDrawable.setAlpha(0xFF);
                break;
            case 5:
                if (mineFragment==null){
                    mineFragment=new MineFragment();
                    transaction.add(R.id.id_viewPager,mineFragment,MineFragment.class.getName());
                }else {
                    transaction.show(mineFragment);
                }
                if (homeFragment!=null){
                    transaction.hide(homeFragment);
                }
                if (storeFragment!=null){
                    transaction.hide(storeFragment);
                }
                if (messageFragment!=null){
                    transaction.hide(messageFragment);
                }
                if (shopCarFragment!=null){
                    transaction.hide(shopCarFragment);
                }
                bgDrawable.setAlpha(0xFF);
                break;

        }
        // commitAllowingStateLoss lets switches coming from broadcasts or onStart go through even
        // after state has been saved; such a switch is not kept if the activity is then recreated.
        transaction.commitAllowingStateLoss();

    }

    // After a recreate the manager already holds the restored fragments; pick them up by tag.
    private void restoreFragments() {
        FragmentManager fm = getSupportFragmentManager();
        if (homeFragment == null) {
            homeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
        }
        if (storeFragment == null) {
            storeFragment = (StoreFragment) fm.findFragmentByTag(StoreFragment.class.getName());
        }
        if (shopCarFragment == null) {
            shopCarFragment = (MyShopCarFragment) fm.findFragmentByTag(MyShopCarFragment.class.getName());
        }
        if (messageFragment == null) {
            messageFragment = (MessageFragment) fm.findFragmentByTag(MessageFragment.class.getName());
        }
        if (mineFragment == null) {
            mineFragment = (MineFragment) fm.findFragmentByTag(MineFragment.class.getName());
        }
    }

    /**
     * Queues a hide for each fragment that exists; fragments not yet created or restored are null
     * and skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (storeFragment != null) {
            transaction.hide(storeFragment);
        }
        if (shopCarFragment != null) {
            transaction.hide(shopCarFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning to a product comes first: with hasP set, back opens ProductDetailActivity for
        // productId and consumes the key without touching lastExitTime.
        if (hasP && keyCode == KeyEvent.KEYCODE_BACK){
            hasP=false;
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("id",productId);
            startActivity(intent);
            return true;
        }else {
            if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) { //再按一次退出应用
                // Exit needs two presses less than 2000 ms apart. For example, a press at 10000
                // shows the toast and records 10000; a second at 11500 (1500 later) calls
                // finishAll; one at 12500 (2500 later) shows the toast again.
                if ((System.currentTimeMillis() - lastExitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                    lastExitTime = System.currentTimeMillis();
                } else {
                    ActivityController.finishAll();
                }
                return true;
            }
        }
        // Other keys, and back key events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's three registrations and stops location only if onPermissionGranted
        // created the helper.
        super.onDestroy();
        unregisterReceiver(cartReceiver);
        unregisterReceiver(freshReceiver);
        unregisterReceiver(shopReceiver);
        if (locationHelper != null) {
            locationHelper.locStop();
        }
    }

    /**
     * 连接融云
     */
    private void connectRongIM(String token) {
        Log.d("LoginActivity", "--rong token"+token);
        // Connects only in the main process, whose name equals the package name. getProcessName
        // returning null makes equals false, so the else branch just logs both names. All connect
        // outcomes are only logged.
        if (getApplicationInfo().packageName.equals(MyApplication.getProcessName(getApplicationContext()))) {

            /**
             * 建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.d("RongIM", "--onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(Object userid) {
                    logConnected((String) userid);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("RongIM","--errorCode" + errorCode);
                }

                public void logConnected(String userId) {
                    Log.d("RongIM","--融云连接成功" + userId);
                }
            });
        } else {
            Log.d("RongIM", "else==" + getApplicationInfo().packageName);
            Log.d("RongIM", "else==" +
                    MyApplication.getProcessName(getApplicationContext()));
        }
    }

    private void checkUpdate() {
        // The callback has two forms. a() with no argument only logs. a(String) stores c(s) in
        // updateInfo and shows a dialog.
        com.b.k.a.a(this, "", new com.b.k.b() {
            @Override
            public void a() {
                Log.i("TAG", "PGYCheckNoUpdateAvailable==");
            }
            @Override
            public void a(String s) {
                Log.i("TAG", "PGYCheckShouldUpdate==");
                updateInfo = c(s);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
                // Not cancellable, so only the two buttons close it; "next time" closes it with no
                // further action.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage(R.string.to_update);
                dialogBuilder.setTitle(R.string.sys);
                dialogBuilder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // downloadApp may ask for permission first and run again from
                        // onRequestPermissionsResult.
                        downloadApp();
                        dialog.dismiss();

                    }
                });
                dialogBuilder.setNegativeButton(R.string.next_time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialogBuilder.create().show();
            }
        });
    }
    private  void downloadApp() {
        // Without write permission, asks for write and phone-state access under requestCode; a
        // later write grant calls downloadApp again and reaches the log branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, requestCode);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Log.i("TAG", "downloadApp==" + updateInfo.b());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this activity's requestCode are handled, one permission per index.
        // Camera, audio and storage show the no-permission toast on any non-granted result, while
        // phone state shows it only on an explicit denial.
        if (requestCode == this.requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    case Manifest.permission.CAMERA:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //权限被允许
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            //权限被拒绝
                            showToast(mActivity, getString(R.string.no_permissions));
                        } else {
                            showToast(mActivity, getString(R.string.no_permissions));
                        }
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //权限被允许
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            //权限被拒绝
                            showToast(mActivity, getString(R.string.no_permissions));
                        } else {
                            showToast(mActivity, getString(R.string.no_permissions));
                        }
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //权限被允许
                            downloadApp();
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            //权限被拒绝
                            showToast(mActivity, getString(R.string.no_permissions));
                        } else {
                            showToast(mActivity, getString(R.string.no_permissions));
                        }
                        break;
                    case Manifest.permission.READ_PHONE_STATE:
                        Log.e("Tag","grantResults---->"+grantResults[i]);
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //权限被允许
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            //权限被拒绝
                            showToast(mActivity, getString(R.string.no_permissions));
                        }
                        break;
                }

            }
        }
    }

}
