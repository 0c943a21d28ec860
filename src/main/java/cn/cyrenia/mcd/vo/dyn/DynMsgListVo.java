package cn.cyrenia.mcd.vo.dyn;

/**
 * 资讯列表模块配置（5002、5010-5012、5021-5023）；interfaces 为后台接口名
 */
public class DynMsgListVo extends DynListStyleVo {
}
