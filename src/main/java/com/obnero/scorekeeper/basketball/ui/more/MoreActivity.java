/*
 * Builds the More menu as a list of icon and label rows, taken from a string array and a parallel
 * icon table, with a back button that finishes the screen and an item listener that acts on taps.
 * When the top ad is off, the first row is left out. MoreItemClickListener shifts tapped positions
 * on the same flag, so both must test AdConfig.topAdLock alike.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 更多页面
 */
public class MoreActivity extends BasketballBaseActivity {

    Context context;
    private Button backButton;
    private ListView listView;
    /**
     * Indexed in step with R.array.more_btn_names, so the order must match the names, and the
     * names array may not be longer than these seven icons.
     */
    private int[] iconIds = new int[]{R.drawable.main_center_more_icon_exchange_center, //交换中心
            R.drawable.main_center_more_icon_backup, //备份数据
            R.drawable.main_center_more_icon_user_center, //用户中心
            R.drawable.main_center_more_icon_setting, //检查新版本
            R.drawable.main_center_more_icon_comment, //评分
            R.drawable.main_center_more_icon_feedback, //反馈
            R.drawable.main_center_more_icon_about}; //关于
    final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basketball_more_activity);
        // MoreItemClickListener reads this context to start activities and log events.
        context = this;
        backButton = (Button) findViewById(R.id.more_back);
        listView = (ListView) findViewById(R.id.lv_more_btns);

        ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

        String[] names = context.getResources().getStringArray(R.array.more_btn_names);
        int count = names.length;

        //头部广告没有打开时,隐藏推荐
        if (!AdConfig.topAdLock) {
            count--;
        }

        // Starting at names.length - count skips leading rows. With seven names and the ad off,
        // count is 6, so the loop runs i = 1 to 6 and drops row 0.
        for (int i = (names.length - count); i < names.length; i++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("icon", iconIds[i]);
            item.put("text", names[i]);
            data.add(item);
        }

        String keys[] = new String[]{"icon", "text"};
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.basketball_more_list_view_item_no_check, keys,
                new int[]{R.id.iv_more_list_item_icon, R.id.tv_more_list_item_text});

        listView.setAdapter(adapter);

        backButton.setOnClickListener(new MoreFinishListener(this));
        listView.setOnItemClickListener(new MoreItemClickListener(this));
    }
}
