package cn.cyrenia.vertify.activity.persion;

/**
 * 标记类：只用于选择 AccountSafeSettingHandler 的构造方法
 */
public class AccountSafeSetting$1 {
}
