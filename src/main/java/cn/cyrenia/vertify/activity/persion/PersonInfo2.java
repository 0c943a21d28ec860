/*
 * Profile screen that inherits all of PersonInfo's loading and editing and adds a logout button.
 * onCreate runs the parent setup, then shows and wires the logout view. onClick handles that view
 * with a confirm dialog and passes every other click to the parent. createPopup supplies a
 * different popup that is built without a title argument.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.DialogTwoBtn;

import unnamed.PersonInfo2LogoutListener;
import unnamed.PersonInfo2PopupWindow;

/**
 * 个人资料（带退出登录）：与 PersonInfo 相同，弹出框无标题，多一个退出登录
 */
public class PersonInfo2 extends PersonInfo {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View logout = findViewById(R.id.personinfo_btn_logout);
		logout.setVisibility(View.VISIBLE);
		// Because this activity is the shared listener, the overriding onClick must pick out the
		// logout id before delegating.
		logout.setOnClickListener(this);
	}

	@Override
	protected PopupWindow createPopup() {
		return new PersonInfo2PopupWindow(this, this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.personinfo_btn_logout) {
			// Only the positive button acts; the negative button is given a null listener.
			new DialogTwoBtn.Builder(this).setTitle(getString(R.string.exit)).setMessage(getString(R.string.logout_current_user))
					.setPositiveButton(R.string.dialog_ok, new PersonInfo2LogoutListener(this))
					.setNegativeButton(R.string.dialog_cancel, null).create().show();
		} else {
			super.onClick(v);
		}
	}

	public static Context getContext(PersonInfo2 act) {
		return act.mContext;
	}

	public static void showToast(PersonInfo2 act, String msg, int time) {
		act.initToast(msg, time);
	}

	/**
	 * The same accessors as the parent's, typed to PersonInfo2; the protected fields are reachable
	 * from this subclass.
	 */
	public static Button getFirstButton(PersonInfo2 act) {
		return act.firstButton;
	}

	public static void setFirstButton(PersonInfo2 act, Button button) {
		act.firstButton = button;
	}

	public static Button getSecondButton(PersonInfo2 act) {
		return act.secondButton;
	}

	public static void setSecondButton(PersonInfo2 act, Button button) {
		act.secondButton = button;
	}

	public static Button getThirdButton(PersonInfo2 act) {
		return act.thirdButton;
	}

	public static void setThirdButton(PersonInfo2 act, Button button) {
		act.thirdButton = button;
	}
}
