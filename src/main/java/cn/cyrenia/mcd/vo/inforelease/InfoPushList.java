package cn.cyrenia.mcd.vo.inforelease;

/**
 * 一条推送消息(位置服务推送列表的一项，只用到条数)
 */
public class InfoPushList {
}
