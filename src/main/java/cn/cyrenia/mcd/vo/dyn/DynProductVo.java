package cn.cyrenia.mcd.vo.dyn;

/**
 * 商品列表模块配置（5004、5005、5013、5014、5031-5033、5051-5054）
 */
public class DynProductVo extends DynListStyleVo {
}
