package com.android.ys.ui.weight;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用来控制EditText键入内容的输入框筛选，可以约束数字最大值以及小数点位数。 支持：<br/>
 * 1.限制最大值<br/>
 * 2.不能全为小数点<br/>
 * 3.不能全为0<br/>
 * 4.不能以多个0开头<br/>
 * 5.只可输入两位小数点<br/>
 * 6.小数点只能输入一串<br/>
 */
public class CashierInputFilter implements InputFilter {

	/**
	 * 数字最大值
	 */
	private int MAX_VALUE = 999;
	/**
	 * 小数点后的位数
	 */
	private static final  int POINTER_LENGTH = 2;

	private static final String POINTER = ".";

	private static final String ZERO = "0";

	/**
	 * 构造函数 默认最大值为999
	 */
	public CashierInputFilter() {
	}

	/**
	 * 构造函数
	 * 
	 * @param max_value
	 *            可输入的最大值
	 */
	public CashierInputFilter(double max_value) {
		// MAX_VALUE belongs to this instance, so other filters keep their own limit.
		MAX_VALUE = (int) max_value;
	}

	Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		String sourceText = source.toString();
		String destText = dest.toString();

		// 验证删除等按键
		if (TextUtils.isEmpty(sourceText)) {
			// An empty source is a deletion; returning "" lets it go through.
			return "";
		}

		Matcher matcher = mPattern.matcher(source);
		// 已经存在小数点的情况下,只能输入数字
		if (destText.contains(POINTER)) {
			if (!matcher.matches()) {
				return "";
			} else {
				if (POINTER.equals(source.toString())) { // 已经存在小数点的情况下，不能再输入小数点
					return "";
				}
			}
			// 验证小数位精度是否正确
			int index = destText.indexOf(POINTER);
			// Counts the characters from the point to the edit end. For "12.34" edited at the end,
			// index 2 and dend 5 give 3 > 2, so the insert is dropped.
			int length = dend - index;
			if (length > POINTER_LENGTH) {
				return dest.subSequence(dstart, dend);
			}
		} else {
			// 如果有一个零，就只能以小数点开头了
			if (destText.equals(ZERO) && !POINTER.equals(sourceText)) {
				return "";
			}

			if (!matcher.matches()) {
				return "";
			} else if (POINTER.equals(source.toString())
					&& TextUtils.isEmpty(destText)) { // 没有输入的情况下，不能以小数点开始
				return "";
			}else if(ZERO.equals(destText) && !POINTER.equals(sourceText)){ // 如果有多个零，以0开头了
				return "";
			}
		}

		// 验证输入金额的大小
		double sumText;
		try {
			sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText
					+ destText.substring(dend));
		} catch (NumberFormatException e) {
			return dest.subSequence(dstart, dend);
		}
		if (sumText > MAX_VALUE) {
			return dest.subSequence(dstart, dend);
		}

		// Returns the source, so an accepted edit replaces the selected text.
		return sourceText;
	}

}
