/*
 * Points-exchange screen. It shows the integer preference "jifen" (0 when unset) and routes the
 * clicks of its buttons through one onClick switch. Back finishes the activity. Redeem reloads the
 * points and shows a "not enough" toast when the balance is below 100. The open-wall, promo and
 * more buttons have listeners but hit cases that do nothing. The wall helper is created in
 * onCreate as a DefaultJiFenWallHelper.
 */
package com.obnero.scorekeeper.basketball.ui.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;
import com.obnero.util.ToastUtils;

public class ExchangeCenterActivity extends BasketballBaseActivity implements
		View.OnClickListener {

	private Button backButton;
	private TextView pointsText;
	private Button openWallButton;
	private Button redeemButton;
	private Button promoButton;
	private Button moreButton;

	/**
	 * Reloaded from preferences on each redeem click rather than kept in sync with pointsText.
	 */
	public int points = 0;

	private JiFenWallHelper wallHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jifen_wall);
		backButton = (Button) findViewById(R.id.jifen_back);
		backButton.setOnClickListener(this);
		pointsText = (TextView) findViewById(R.id.jifen_score);
		pointsText.setText(String.valueOf(PrefUtils.getInt(context, "jifen", 0)));
		openWallButton = (Button) findViewById(R.id.open_jifen_wall);
		openWallButton.setOnClickListener(this);
		redeemButton = (Button) findViewById(R.id.jifen_duihuan);
		redeemButton.setOnClickListener(this);
		promoButton = (Button) findViewById(R.id.tuiguang_app);
		promoButton.setOnClickListener(this);
		moreButton = (Button) findViewById(R.id.more_app);
		moreButton.setOnClickListener(this);

		wallHelper = new DefaultJiFenWallHelper();

		if (wallHelper == null) {
			ToastUtils.show(context, "please implements JiFenWallOperateHelper");
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jifen_back:
			finish();
			break;
		case R.id.open_jifen_wall:
			break;
		case R.id.jifen_duihuan:
			points = PrefUtils.getInt(context, "jifen", 0);
			// The redeem threshold is 100 points: a balance of 99 reaches the toast, while 100 or
			// more leaves the switch with no action.
			if (points >= 100) {
				break;
			}
			ToastUtils.show(context, R.string.jifen_not_enough);
			break;
		default:
			break;
		}
	}
}
