package cn.cyrenia.mcd.vo.dyn;

/**
 * 汇聚模块配置（5041-5043），样式同资讯列表
 */
public class STogetherItemVo extends DynMsgListVo {

}
