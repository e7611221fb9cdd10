/*
 * Shows the about screen. It fills a version line from the installed package's version name and
 * wires the close, share and help controls to listener classes that finish the screen, open the
 * share panel or start the help screen. The share service sits in a package-visible field so the
 * share listener can use it. Results from its sign-on flow come back through onActivityResult,
 * which must keep forwarding them.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnero.util.ResourceUtils;
import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;

/**
 * 关于
 */
public class MoreAboutAcitivity extends BasketballBaseActivity {

    private Button closeButton;
    private TextView versionText;
    private LinearLayout shareLayout;
    private Button helpButton;
    /**
     * Package-visible so AboutShareListener can set content and open the panel, and
     * onActivityResult asks its config for the handler of a returning request.
     */
    final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);


    /**
     * Reads the version name of this app's own package from the package manager; on
     * NameNotFoundException it returns an empty string, so the version line still formats.
     */
    private String getVersionName() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 回调授权代码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A null handler means the request code belongs to no sign-on handler of the share
        // service, so nothing more is done after the super call.
        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basketball_more_about_activity);

        closeButton = (Button) findViewById(R.id.more_about_close);
        shareLayout = (LinearLayout) findViewById(R.id.rl_more_about_share);
        helpButton = (Button) findViewById(R.id.more_about_help);
        versionText = (TextView) findViewById(R.id.more_about_version);
        versionText.setText(ResourceUtils.getString(activityContext, R.string.more_about_version_format,
                getVersionName()));

        closeButton.setOnClickListener(new AboutFinishListener(this));
        shareLayout.setOnClickListener(new AboutShareListener(this));
        helpButton.setOnClickListener(new AboutHelpListener(this));
    }

}
