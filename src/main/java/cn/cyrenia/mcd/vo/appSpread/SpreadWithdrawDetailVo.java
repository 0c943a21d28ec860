/*
 * Holds the withdraw form with getters only: the int canWithdrawPoints, plus string account id and
 * name, phone, rule page link and changeRatio.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 申请提现：可提现佣金点、已绑定的收款账号、会员手机、提现规则页
 */
public class SpreadWithdrawDetailVo {
	/**
	 * An int, so an unfilled value reads 0, the same as having nothing to withdraw.
	 */
	private int canWithdrawPoints;
	private String withdrawAccountId;
	private String withdrawAccount;
	private String phone;
	private String ruleUrl;
	private String changeRatio;

	public int getCanWithdrawPoints() {
		return canWithdrawPoints;
	}

	public String getWithdrawAccountId() {
		return withdrawAccountId;
	}

	public String getWithdrawAccount() {
		return withdrawAccount;
	}

	public String getPhone() {
		return phone;
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	public String getChangeRatio() {
		return changeRatio;
	}
}
