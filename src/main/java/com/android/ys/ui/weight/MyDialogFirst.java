/*
 * A consent dialog showing an agreement and privacy notice: part of the sentence is a tappable
 * link that opens RegisterXyActivity. The two buttons report "agree" or "disagree" to the listener
 * and then close. The dialog is centered, 90% of the screen width, and also closes on an outside
 * tap. Its context must be an Activity, both for the width lookup and for starting the linked
 * screen.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.ui.RegisterXyActivity;

public class MyDialogFirst extends Dialog implements android.view.View.OnClickListener{
	private Context context;
	private int layoutResID;
	private int[] listenedItem;
	private String flag="";
	private int delayCount;
	private OnCenterItemClickListener listener;
	private TextView tv_desc;

	public MyDialogFirst(Context context) {
		super(context, R.style.MyDialog);
		this.context=context;
	}
	
	public MyDialogFirst(Context context,String flag) {
		super(context, R.style.MyDialog);
		this.context=context;
		this.flag=flag;

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_default_first);

		// The cast requires an Activity context, otherwise it throws ClassCastException.
		Display d =((Activity) context).getWindowManager().getDefaultDisplay(); 

		WindowManager.LayoutParams p =getWindow().getAttributes();  //获取对话框当前的参数值  

		p.width = d.getWidth() * 9 / 10;    //宽度为屏幕90%  


		getWindow().setAttributes(p); //设置生效
		
		setCanceledOnTouchOutside(true);
		findViewById(R.id.tv_sure).setOnClickListener(this);
		findViewById(R.id.tv_cancle).setOnClickListener(this);
		TextView tv_1 = findViewById(R.id.tv_1);
		tv_1.setText(getClickableSpan("你可以查看完整版《水泥云链用户协议和隐私政策》，以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护"));
		// Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, and
		// a transparent highlight avoids a colored flash over the link when it is pressed.
		tv_1.setMovementMethod(LinkMovementMethod.getInstance());
		tv_1.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

	}
	
	public void setOnCenterItemClickListener(
			OnCenterItemClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sure:
			// Both buttons report to the listener before dismissing, so it must be set before the
			// dialog is shown.
			listener.OnCenterItemClick("agree");
			dismiss();
			break;
		case R.id.tv_cancle:
			listener.OnCenterItemClick("disagree");
			dismiss();
			break;

		}

	}

	public interface OnCenterItemClickListener {
		public void OnCenterItemClick(String name);
	}
	/**
	 * Wraps the text and marks one range with a Clickable whose tap starts RegisterXyActivity from
	 * the dialog's context.
	 */
	private SpannableString getClickableSpan(String text) {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, RegisterXyActivity.class);
				context.startActivity(intent);
			}
		};

		SpannableString spanStr = new SpannableString(text);
		//书名号内的协议标题可点击
		int startIndex = spanStr.length() - 47;
		int endIndex = spanStr.length() - 32;
		spanStr.setSpan(new Clickable(onClickListener), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanStr;
	}

	/**
	 * An inner, non-static class so that updateDrawState can read colors through the dialog's
	 * context.
	 */
	class Clickable extends ClickableSpan {
		private final View.OnClickListener mListener;
		public Clickable(View.OnClickListener l) {
			mListener = l;
		}

		/**
		 * 重写父类点击事件
		 */
		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onClick(v);
			}
		}
		/**
		 * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			// Draws the link text in blue_new on every redraw.
			ds.setColor(context.getResources().getColor(R.color.blue_new));
			ds.setUnderlineText(false); //去掉下划线
			ds.bgColor = 0;    //设置●背景为透明 或者与点击后背景一致即可
			ds.linkColor = 0x00000000; //设置●被点击后的背景色
		}
	}
}
