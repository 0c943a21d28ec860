package cn.cyrenia.mcd.vo.dyn;

/**
 * 个人中心（旧）模块配置
 */
public class Dyn5006Vo extends DynBgVo {
}
