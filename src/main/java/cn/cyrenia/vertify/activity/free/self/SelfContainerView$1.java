package cn.cyrenia.vertify.activity.free.self;

/**
 * 标记类型：只用来区分 SelfContainerHandler 的构造方法，从不实例化
 */
public final class SelfContainerView$1 {
    private SelfContainerView$1() {
    }
}
