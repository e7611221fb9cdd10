/*
 * Shows a five-page swipeable welcome guide whose pages share one layout with different
 * backgrounds, and adds a start button to the last page. The launch action sets the button text
 * here and, in WelcomeStartListener, decides whether a tap just closes the screen or opens the
 * main scorekeeper screen. WelcomePagerAdapter serves pages from pageViews, and a row of indicator
 * images marks the current page by disabling its image.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;

import java.util.ArrayList;

public class MoreWelcomeAcitivity extends BasketballBaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private RelativeLayout firstPage;
    private RelativeLayout secondPage;
    private RelativeLayout thirdPage;
    private RelativeLayout fourthPage;
    private RelativeLayout fifthPage;

    private LinearLayout indicatorContainer;
    private ImageView[] pageIndicators;
    /**
     * Must equal both the number of pages added to pageViews and the number of indicator images in
     * the container layout.
     */
    private final int pageCount=5;
    private int currentPage=0;

    String action;
    /**
     * Package-visible so WelcomePagerAdapter can serve pages from it; null until onCreate fills
     * it.
     */
    ArrayList pageViews;

    /**
     * Built at field setup, but its getCount reads pageViews, so it must not reach the pager until
     * that list is filled.
     */
    private PagerAdapter pagerAdapter= new WelcomePagerAdapter(this);

    /**
     * Takes the first pageCount children of the container as indicator images, enables them all
     * and tags each with its index, then disables the one for currentPage, 0 at start, to mark it
     * selected. The container needs at least five ImageView children.
     */
    private void initIndicators(){
        indicatorContainer=(LinearLayout)findViewById(R.id.ll_welcome_start_indicator_container);
        pageIndicators=new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            pageIndicators[i]= (ImageView) indicatorContainer.getChildAt(i);
            pageIndicators[i].setEnabled(true);
            pageIndicators[i].setTag(Integer.valueOf(i));
        }

        pageIndicators[currentPage].setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basketball_more_welcome_activity);

        action=getIntent().getAction();

        LayoutInflater inflater=LayoutInflater.from(this);
        firstPage= (RelativeLayout) inflater.inflate(R.layout.basketball_welcome_page_layout,null);
        secondPage= (RelativeLayout) inflater.inflate(R.layout.basketball_welcome_page_layout,null);
        thirdPage= (RelativeLayout) inflater.inflate(R.layout.basketball_welcome_page_layout,null);
        fourthPage= (RelativeLayout) inflater.inflate(R.layout.basketball_welcome_page_layout,null);
        fifthPage= (RelativeLayout) inflater.inflate(R.layout.basketball_welcome_page_layout,null);

        firstPage.setBackgroundResource(R.drawable.welcome_page_first_bg);
        secondPage.setBackgroundResource(R.drawable.welcome_page_second_bg);
        thirdPage.setBackgroundResource(R.drawable.welcome_page_third_bg);
        fourthPage.setBackgroundResource(R.drawable.welcome_page_fourth_bg);
        fifthPage.setBackgroundResource(R.drawable.welcome_page_fifth_bg);

        //第五页加载按钮
        Button startButton=new Button(this);
        // Checking isEmpty first keeps a null action from reaching equals.
        if(!TextUtils.isEmpty(action)&&action.equals("com.obnero.scorekeeper.basketball.action.HELP")){
            startButton.setText(R.string.welcome_start_with_goback);
        }else{
            startButton.setText(R.string.welcome_start_without_goback);
        }
        startButton.setBackgroundResource(R.drawable.welcome_start_button);
        startButton.setTextColor(0xFF555555);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Margins are in pixels: 80 on the left, right and bottom, none on top.
        params.setMargins(80,0,80,80);
        startButton.setLayoutParams(params);
        fifthPage.addView(startButton);

        //launch main activity (or just go back when opened as help) and finish current activity
        startButton.setOnClickListener(new WelcomeStartListener(this));


        initIndicators();

        viewPager= (ViewPager) findViewById(R.id.more_welcome_view_pager);
        viewPager.setOnPageChangeListener(this);

        pageViews=new ArrayList();
        pageViews.add(firstPage);
        pageViews.add(secondPage);
        pageViews.add(thirdPage);
        pageViews.add(fourthPage);
        pageViews.add(fifthPage);

        // Set last, after pageViews holds all five pages, because the adapter's count and items
        // come from that list.
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Out-of-range positions and a reselected current page are ignored. Otherwise the old
        // indicator is re-enabled and the new one disabled, so moving from page 0 to page 2
        // enables image 0 and disables image 2.
        if(position>=0&&position<=pageCount-1){
            if(currentPage!=position){
                pageIndicators[currentPage].setEnabled(true);
                pageIndicators[position].setEnabled(false);
                currentPage=position;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
