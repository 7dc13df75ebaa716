/*
 * Hosts the app's main screen: a five-page pager of fragments switched by bottom radio buttons,
 * with its start-up work done in initView. initView reads the intent extras and hands distType and
 * id to AppUtils.getActivity when distType is present. It then registers with EventBus, checks
 * permissions, picks the start page from the flag extra, and requests version data whose response
 * may open a dialog that downloads and installs a new build. Later, onNewIntent repeats the
 * distType routing, FlagBean events flagged "main" switch pages, and onDestroy unregisters from
 * EventBus.
 */
package com.android.ys.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.fragment.CarMapFragment;
import com.android.ys.fragment.HomeFragment1;
import com.android.ys.fragment.MainOrderFragment1;
import com.android.ys.fragment.MyFragment;
import com.android.ys.fragment.TaskFragment;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.NoScrollViewPager;
import com.android.ys.utils.AppUtils;
import com.android.ys.utils.FileUtil;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.StatusBarUtil;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.rxjava.rxlife.RxLife;
import com.zenglb.downloadinstaller.DownloadInstaller;
import com.zenglb.downloadinstaller.DownloadProgressCallBack;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rxhttp.wrapper.param.RxHttp;

/**
 * 主页
 */
public class MainActivity extends BaseActivity1 implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Looked up in initView with findViewById. The radio fields below are filled by
     * MainActivity$$ViewBinder, and initView dereferences them, so they must already be bound when
     * it runs.
     */
    NoScrollViewPager mVpMain;
    RadioGroup mRgmain;
    RadioButton rb_main, rb_main_main, rb_tongji, rb_order, rb_map;
    /**
     * Set to this in initView; onNewIntent, the dialogs and the version request pass it on, so
     * they rely on initView having run first.
     */
    Context mContext;
    /**
     * Value of the flag extra read in initView; it selects the start page and is put into the
     * arguments of the map and task pages.
     */
    private String flag;
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; it stays 0 until
     * the first press.
     */
    private long firstTime = 0;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_main);

    }

    /**
     * setIntent replaces the stored intent so that later getIntent calls see the new extras. Only
     * a non-empty distType triggers routing, and a missing id is passed as the text "null" because
     * of the string concatenation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("distType");
        Log.e("TAG", "onNewIntent==" + type);
        if (!TextUtils.isEmpty(type)) {
            AppUtils.getActivity(mContext, "" + type, "" + id);
        }
    }

    @Override
    protected void initView() {
        mContext = this;
        mVpMain = (NoScrollViewPager) findViewById(R.id.vp_main);
        flag = getIntent().getStringExtra("flag");
        String id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("distType");
        Log.e("TAG", "id-" + id + "--" + type);

        if (!TextUtils.isEmpty(type)) {
            AppUtils.getActivity(mContext, "" + type, "" + id);
        }

        // The isRegistered guard avoids registering the same subscriber twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Also run again from onMessageEvent, so the permission and notification prompts can
        // appear more than once per session.
        getPremission();
        mVpMain.addOnPageChangeListener(null);
        // Each button routes through onClick, which maps its id to a page; the group also gets the
        // listener but has no case in the switch.
        mRgmain.setOnClickListener(this);
        rb_main_main.setOnClickListener(this);
        rb_main.setOnClickListener(this);
        rb_order.setOnClickListener(this);
        rb_map.setOnClickListener(this);
        rb_tongji.setOnClickListener(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        MyViewPager mMyVpAdapter = new MyViewPager(getSupportFragmentManager());
        mVpMain.setAdapter(mMyVpAdapter);
        // For example, flag "my" shows page 4 and checks rb_main_main, and "order" shows page 1
        // and checks rb_order. Any other value, including null, checks rb_main and leaves the
        // pager on page 0. Checking a button from code does not call onClick, so the page is set
        // explicitly.
        if ("my".equals(flag)) {
            mVpMain.setCurrentItem(4, true);
            mRgmain.check(R.id.rb_main_main);
        } else if ("order".equals(flag)) {
            mVpMain.setCurrentItem(1, true);
            mRgmain.check(R.id.rb_order);
        } else {
            mVpMain.setOffscreenPageLimit(0);
            mRgmain.check(R.id.rb_main);
        }
        // With five pages, a limit of 5 keeps every page within range of the current one, so each
        // fragment is created once and kept.
        mVpMain.setOffscreenPageLimit(5);

        // The response arrives asynchronously and may open an update dialog over whichever page is
        // showing.
        requestVersionData();
        try {
            File vFile = FileUtil.getFileByPath(Environment.getExternalStorageDirectory()
                    + "/" + getPackageName());
            String name = FileUtil.getFileName(vFile, mContext);
        } catch (Exception e) {

        }
    }

    /**
     * app 版本更新
     */
    private void requestVersionData() {
        // Sends the installed version name and code as headers and query parameters.
        // RxLife.asOnMain delivers the result on the main thread tied to this activity's
        // lifecycle, and a failure is only logged.
        RxHttp.get("https://api.example/System/Version/list")
                .addHeader("client", "android")
                .addHeader("requestOrgType", "3")
                .addHeader("requestEquipment", "2")
                .addHeader("requestSource", "2")
                .addHeader("requestMiNiApp", "0")
                .addHeader("version", MyUtils.getAppVersionName(mContext))
                .setAssemblyEnabled(false)
                .add("deviceType", "1")
                .add("appType", "3")
                .add("code", MyUtils.getVersionCode(mContext) + "")
                .add("version", MyUtils.getAppVersionName(mContext) + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseVersionData(s);
                }, throwable -> {
                    Log.e("TAG", throwable.toString());
                });
    }


    /**
     * Parses the reply into UniversalBean; a code other than 200, null data, or a renewal other
     * than 0 shows nothing.
     */
    private void responseVersionData(String data) {
        try {
            UniversalBean jsonObject = JSONUtil.fromJson(data, UniversalBean.class);
            if (jsonObject.getCode() == 200) {
                if (jsonObject.data == null) {
                    return;
                }
                // constraint 0 opens the forced dialog (b true) and constraint 1 the optional one;
                // any other constraint value shows nothing.
                if (jsonObject.data.renewal == 0) {
                    if (jsonObject.data.constraint == 0) {
                        showUpdateDialog(jsonObject.data.content, true, jsonObject.data.download);

                    } else if (jsonObject.data.constraint == 1) {
                        showUpdateDialog(jsonObject.data.content, false, jsonObject.data.download);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or field-access failure ends here with a data error tip, including the
            // NullPointerException raised if parsing yields null.
            Tip.show(getString(R.string.data_error));
        }
    }

    //版本更新的弹框
    private void showUpdateDialog(String mess, boolean b, String content) {
        // mess is the text shown, b selects forced mode, and content is the download address
        // handed to DownloadInstaller.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.update_layout, null);
        NumberProgressBar progressBar = view.findViewById(R.id.tips_progress);
        TextView txt1 = view.findViewById(R.id.update_mess_txt);
        txt1.setText(mess);
        builder.setTitle("发现新版本");
        String nowStr;
        if (b) {
            builder.setTitle("强制升级");
            nowStr = "退出应用";
        } else {
            nowStr = "以后再说";
        }
        builder.setView(view);
        // Both buttons get null listeners here and their real ones after show(), because
        // AlertDialog buttons exist only once the dialog is shown; a listener set directly on a
        // button also keeps a click from dismissing the dialog automatically.
        builder.setNegativeButton(nowStr, null);
        builder.setPositiveButton(R.string.apk_update_yes, null);
        final AlertDialog dialog = builder.create();
        // With both cancel paths off, the dialog closes only through the button handlers or the
        // download callbacks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (b) {
                // In forced mode the button is disabled and the progress bar shown, so only one
                // download runs from this dialog; view updates from the callbacks are posted
                // through runOnUiThread.
                progressBar.setVisibility(View.VISIBLE);
                v.setEnabled(false);
                new DownloadInstaller(this, content, true, new DownloadProgressCallBack() {
                    @Override
                    public void downloadProgress(int progress) {
                        runOnUiThread(() -> progressBar.setProgress(progress));
                        // Dismisses at 100 percent as well as at install start, so whichever
                        // callback comes first closes the dialog.
                        if (progress == 100) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onInstallStart() {
                        dialog.dismiss();
                    }

                    @Override
                    public void downloadException(Exception e) {
                        // On failure the button is re-enabled and the bar hidden, so the user can
                        // retry from the same dialog.
                        runOnUiThread(() -> {
                            v.setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                            Tip.show("下载失败，请重试");
                        });
                    }
                }).start();
                // Greys the disabled positive button while the download runs.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
            } else {
                // Optional mode starts the installer without a progress callback and closes the
                // dialog at once.
                new DownloadInstaller(this, content).start();
                dialog.dismiss();
            }

        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the negative button finishes this activity instead of just
                // closing the dialog.
                if (b) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Requests the whole permission group with request code 1000, but only when coarse location is
     * not yet granted; if it is granted, the other permissions are not asked for here. The
     * notification check then runs on every call on KitKat and later.
     */
    private void getPremission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1000);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            checkNotificationEnabled();
        }
    }

    //判断推送权限是否打开
    private void checkNotificationEnabled() {
        // When notifications are off, a dialog is shown whose center button opens the system
        // notification settings for this app.
        boolean isTrue = MyUtils.isNotificationEnabled(this);
        if (!isTrue) {
            MyDialogDefault1 confirmDialog = new MyDialogDefault1(mContext,
                    "检测到您的通知权限已关闭，暂无法接收通知消息，请前往开启");
            confirmDialog.show();
            confirmDialog.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String text) {
                    Intent intent = new Intent();
                    // Android 8 and later get the APP_PACKAGE extra; 5.0 to 7.x get app_package
                    // and app_uid; older versions open the general app details page instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // android 8.0引导
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // android 5.0-7.0
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    } else {
                        // 其他
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Maps each tab button to a page index: rb_main 0, rb_order 1, rb_map 2, rb_tongji 3,
     * rb_main_main 4. Any other id, including the group's own, does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_order:
                mVpMain.setCurrentItem(1, true);
                break;
            case R.id.rb_main_main:
                mVpMain.setCurrentItem(4, true);
                break;
            case R.id.rb_main:
                mVpMain.setCurrentItem(0, true);
                break;
            case R.id.rb_map:
                mVpMain.setCurrentItem(2, true);
                break;
            case R.id.rb_tongji:
                mVpMain.setCurrentItem(3, true);
                break;

        }
    }

    /**
     * Adapter for the five pages; getItem builds a new fragment for each position, and the pager
     * keeps it.
     */
    private class MyViewPager extends FragmentStatePagerAdapter {
        public MyViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 to 4 are reachable because getCount returns 5; any other position
            // would leave fragment null and fail at setArguments.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:// 首页
                    fragment = new HomeFragment1();
                    break;
                case 1:
                    fragment = new MainOrderFragment1();
                    break;
                case 2:
                    fragment = new CarMapFragment();
                    bundle.putString("flag", flag);
                    break;
                case 3:
                    fragment = new TaskFragment();
                    bundle.putString("flag", flag);
                    break;
                case 4:
                    fragment = new MyFragment();
                    break;
            }
            // Every page gets a Bundle, which is empty except on pages 2 and 3, where it carries
            // the flag extra.
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        /**
         * This empty override skips the base class's removal of a page's fragment, so once a page
         * is created its fragment stays in place.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed either way. Example: a first press at 10000 ms shows the hint and
        // stores 10000; a press at 11500 is 1500 ms later, under 2000, so System.exit(0) ends the
        // process, while a press at 12500 would show the hint again. Since firstTime starts at 0,
        // the first press only ever shows the hint.
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                System.exit(0);
            } else {
                Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void  onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions, whose callbacks below are empty, so a grant or a
        // denial changes nothing in this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Only events flagged "main" act. The page switches for any position, but only positions 0 to
     * 3 update the checked button, so position 4 moves the pager without checking rb_main_main.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean messageEvent) {
        if ("main".equals(messageEvent.getFlag())) {
            mVpMain.setCurrentItem(messageEvent.getPisition(), true);
            if (messageEvent.getPisition() == 0) {
                mRgmain.check(R.id.rb_main);
                // Position 0 also broadcasts main_update and, for a user stored as logged in by
                // SpUtils, reruns the permission and notification checks.
                EventBus.getDefault().post(new FlagBean("main_update", ""));
                if (SpUtils.getInstance(mContext).getBoolean(SpUtils.IS_LOGIN, false)) {
                    getPremission();
                }
            }
            if (messageEvent.getPisition() == 1) {
                mRgmain.check(R.id.rb_order);
            }
            if (messageEvent.getPisition() == 2) {
                mRgmain.check(R.id.rb_map);
            }
            if (messageEvent.getPisition() == 3) {
                mRgmain.check(R.id.rb_tongji);
                // Position 3 also posts a task event carrying 2.
                EventBus.getDefault().post(new FlagBean("task", 2));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initView, so the subscriber is dropped when the activity
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
