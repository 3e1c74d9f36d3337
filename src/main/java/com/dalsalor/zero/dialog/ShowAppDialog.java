/*
 * Lists each launcher activity on the device in a full-screen dialog, showing each app's label and
 * icon. Tapping a row shows a toast with the zip comment read from that app's APK by
 * ZipChannelKit, or a fallback string when the comment is empty. queryLauncherActivities runs once
 * in onCreate, and its list backs the adapter. A null or empty result dismisses the dialog before
 * any adapter is set.
 */
package com.dalsalor.zero.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.common.utils.ZipChannelKit;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;

import app.lib.core.databinding.DialogShowAppBinding;
import app.util.ToastUtils;

import java.util.List;

public class ShowAppDialog extends Dialog {

    public DialogShowAppBinding binding;
    public Activity activity;

    public ShowAppDialog(@NonNull Activity activity) {
        super(activity, R.style.customDialog_1);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        binding = DialogShowAppBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        List<ResolveInfo> launchers = queryLauncherActivities();
        if (launchers == null || launchers.size() == 0) {
            dismiss();
            return;
        }

        // Only the count and the row views matter here: getItem returns null and every item id is
        // 0.
        binding.appListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return launchers.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call and convertView is ignored, so rows are not
                // recycled; inflating with a null parent drops the root layout params from the
                // item XML.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.item_app_show, null);
                TextView tv_label = (TextView) inflate.findViewById(R.id.tv);
                ImageView iv_icon = (ImageView) inflate.findViewById(R.id.iv);
                ResolveInfo info = launchers.get(position);
                try {
                    PackageManager pm = activity.getPackageManager();
                    // The resolved activity's package is looked up to load the app label and icon;
                    // if the lookup throws, the row is returned unfilled and has no click
                    // listener.
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(info.activityInfo.packageName, 0);
                    String name = packageInfo.applicationInfo.loadLabel(pm)
                            .toString();
                    Drawable drawable = packageInfo.applicationInfo.loadIcon(pm);
                    iv_icon.setImageDrawable(drawable);
                    tv_label.setText(name);

                    inflate.setOnClickListener(v -> showChannelInfo(info, v));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                return inflate;
            }
            // sourceDir is the installed base APK's file path, which is what ZipChannelKit reads
            // the comment from; a failed package lookup only prints the stack trace and shows no
            // toast.
            private void showChannelInfo(ResolveInfo info, View v) {
                try {
                    ApplicationInfo info1 = activity.getPackageManager()
                            .getApplicationInfo(info.activityInfo.packageName, 0);
                    String result = ZipChannelKit.getZipComment(info1.sourceDir);
                    ToastUtils.show(getContext(), (TextUtils.isEmpty(result) ? BTApp.getContext().getString(R.string.unread_channel_information) : ("" + result)));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER matches the activities that appear in the home launcher;
     * flag 0 adds no extra filtering, and on newer Android versions package visibility rules limit
     * the results.
     */
    public final List<ResolveInfo> queryLauncherActivities() {
        PackageManager packageManager = activity.getPackageManager();
        Intent app = new Intent(Intent.ACTION_MAIN, null);
        app.addCategory(Intent.CATEGORY_LAUNCHER);
        return packageManager.queryIntentActivities(app, 0);
    }

}
