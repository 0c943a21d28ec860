package unnamed;

/**
 * 标记类：只用于选择 PersionMyTieBaHandler 的构造方法
 */
public final class PersionMyTieBaHandlerArgs {
}
