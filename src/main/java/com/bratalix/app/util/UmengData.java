/*
 * Holds a catalogue of Chinese event labels as public static String fields. Each field names one
 * tracked user action or timed module, and the fields are grouped by screen under divider
 * comments: login activation, bottom tabs, message list, parent-child circle, profile, group
 * management, push, contacts, media resources, cloud classroom, growth records, expert Q&A,
 * attendance and module durations. There are no methods and no instance state, so callers simply
 * read a field by name and use its text. None of the fields is final, so an assignment from any
 * code changes the label that every later reader in the process sees. The values are plain
 * strings, so spacing, punctuation and bracket width are all part of each label.
 */
package com.bratalix.app.util;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries
 * nothing of its own, because every field is static and shared. All the initialisers run together
 * when the class is first initialised, which happens on the first read of any field.
 */
public class UmengData {
    //登陆页面激活
    public static String login_active ="登录页面-激活操作-下一步";
    //登陆页面激活-确定
    public static String login_active_que ="登录页面-激活操作-选择身份页面-点击确定";
    //登录页面激活成功
    public static String login_active_success ="登录页面-激活操作-成功";
    //登录页面激活失败
    public static String login_active_fail ="登录页面-激活操作-失败";
    //登录页面选择身份页面
    public static String login_active_select_identity ="登录页面-激活操作-选择身份页面";

    //---------------------------------　底部　----------------------
    //点击消息界面
    public static String click_msg ="点击消息";
    //点击家园界面
    public static String click_home ="点击家园";
    //点击亲子圈
    public static String click_qzq ="点击亲子圈";
    //点击我界面
    public static String click_my ="点击我";

    //　消息界面click
    public static String click_msg_wxy ="消息界面点击微学园";
    /**
     * Each message-screen label starts with the same "消息界面点击" prefix followed by the tapped item.
     * The labels therefore stay distinct only through that trailing item text: "园公共帐号" here, "通知"
     * on the next line, and so on.
     */
    public static String click_msg_garden_feed="消息界面点击园公共帐号";
    public static String click_msg_notice ="消息界面点击通知";
    /**
     * The item text here is "刷卡". A prefix search on "消息界面点击" counts this label together with the
     * other six in this group.
     */
    public static String click_msg_checkIn ="消息界面点击刷卡";
    /**
     * The edition exists only in the value text. This label ends in "(教师版)" and the next one ends
     * in "(家长版)", both in ASCII parentheses. A report built from the labels can separate the two
     * only by that suffix, not by the field names.
     */
    public static String click_msg_apply_leave ="消息界面点击请假(教师版)";
    public static String click_msg_approve_leave ="消息界面点击请假(家长版)";
    /**
     * This value, "消息界面点击消息", is a different string from click_msg's "点击消息" above, even though
     * both refer to messages. The two are never counted under the same label.
     */
    public static String click_msg_msg ="消息界面点击消息";

    // 家园界面click
    //新建喂药操作
    public static String wy_new ="新建喂药操作";
    //发布喂药操作
    public static String wy_release ="发布喂药操作";
    //新建信箱操作
    public static String mail_new ="新建信箱操作";
    //发布信箱操作
    public static String mail_release ="发布信箱操作";
    //亲子圈评论
    public static String qzq_comment ="亲子圈-评论";
    // 亲子圈赞
    public static String qzq_praise ="亲子圈-赞";

    //-----------------------------------　亲子圈 　--------------------------
    //进入亲子圈详情次数
    public static String qzq_info ="进入亲子圈详情次数";
    //亲子圈删除动态的次数
    public static String qzq_del ="亲子圈删除动态的次数";
    //亲子圈删除评论的次数
    public static String qzq_del_comment ="亲子圈删除评论的次数";
    //发布亲子圈-无图片
    public static String qzq_release_no_pic ="发布亲子圈-无图片";
    //发布亲子圈-有图片
    public static String qzq_release_is_pic ="发布亲子圈-有图片";
    //　发布亲子圈--拍照
    public static String qzq_release_pic_from_camera ="发布亲子圈-有图片-拍照";
    //　发布亲子圈--来自相册
    public static String qzq_release_pic_from_pic ="发布亲子圈-有图片-来自相册";
    // 发布亲子圈--录制视频
    public static String qzq_release_video_from_recrd ="发布亲子圈-视频-录制";
    //发布亲子圈--选择本地视频
    public static String qzq_release_video_select ="发布亲子圈-选择本地视频";

    //　亲子圈click
    //  ［亲子圈］点击班级相册
    public static String qzq_classpic_click ="［亲子圈］点击班级相册";
    //  ［亲子圈］班级相册－点击同步成长时光
    public static String qzq_classpic_growup_click ="［亲子圈］班级相册－点击同步成长时光";
    // ［亲子圈］选择本地视频－发布
    public static String qzq_selectvideo_send ="［亲子圈］选择本地视频－发布";







    //--------------------------------　我的界面　-----------------------------------
    //我的界面邀请家人
    public static String my_invite ="我的界面邀请家人";
    //我的界面解绑邀请
    public static String my_remove ="我的界面解绑邀请";
    //我的界面更换头像
    public static String my_cion ="我的界面更换头像";
    //我的界面绑定卡号
    public static String my_card_bound ="我的界面绑定卡号";
    //我的界面挂失卡号
    public static String my_card_remove ="我的界面挂失卡号";
    //我的界面进入保险的次数
    public static String my_baoxian ="我的界面进入保险的次数";
    //我的界面修改密码
    public static String my_fix_psw ="我的界面修改密码";
    //我的界面修改手机号
    public static String my_fix_phone ="我的界面修改手机号";
    //我的界面消息提醒设置
    public static String my_remind ="我的界面消息提醒设置";
    //我的界面退出登录次数
    public static String my_exit ="我的界面退出登录次数";

    //----------------------------------　个人资料界面　---------------------------------

    //个人资料界面发送消息
    public static String my_info_sendmsg ="个人资料界面发送消息";


    //----------------------------------　群管理　---------------------------------
    //群管理-免打扰开起的次数
    public static String class_manager_disturb ="群管理-免打扰开起的次数";
    //群管理-清空消息
    public static String class_manager_clear_msg="群管理-清空消息";


    //----------------------------------　消息界面　---------------------------------
    //发送消息带表情
    public static String msg_seng_text_face ="发送消息带表情";
    //发送文本消息
    public static String msg_seng_text ="发送文本消息";
    //发送图片
    public static String msg_seng_pic ="发送图片";
    //发送语音
    public static String msg_seng_voice ="发送语音";

    //----------------------------------　推送　---------------------------------
    //点击推送进入应用
    public static String click_plush ="点击推送进入应用";
    //推送成功的次数
    public static String plush_success="推送成功的次数";

    //----------------------------------　通讯录　---------------------------------
    //通讯录进入的次数
    public static String adress="通讯录进入的次数";

    //----------------------------------　禁言　---------------------------------
    //禁言进入的次数
    public static String banned="禁言进入的次数";

    //禁言操作的次数
    public static String banned_operate="禁言操作的次数";

    //发通知的次数
    public static String send_notice="发通知的次数";
    //园长信箱评论次数
    public static String main_common="园长信箱评论次数";

    //喂药评论次数
    public static String wy_common="喂药评论次数";

    //---------- 宝贝乐园 ------------
    //［搜索页］点击大家都在搜的关键词
    public static String media_search_hotSearch_pressed="［搜索页］点击大家都在搜的关键词";
    //［资源首页］点击banner
    public static String media_home_banner_pressed="［资源首页］点击banner";
    //［资源首页］点击搜索框
    public static String media_home_search_pressed="［资源首页］点击搜索框";
    //［资源首页］点击播放记录
    public static String media_home_history_pressed="［资源首页］点击播放记录";
    //［资源首页］点击分类icon
    public static String media_home_mediaType_pressed="［资源首页］点击分类icon";
    //［资源首页］点击最火资源
    public static String media_home_hotResources_pressed="［资源首页］点击最火资源";
    //［资源首页］点击［最火－更多］
    public static String media_home_hotMore_pressed="［资源首页］点击［最火－更多］";
    //［资源首页］点击最新资源
    public static String media_home_latest_pressed="［资源首页］点击最新资源";
    //［资源首页］点击［最新－更多］
    public static String media_home_latestMore_pressed="［资源首页］点击［最新－更多］";
    //［资源首页］点击推荐资源
    public static String media_home_recommend_pressed="［资源首页］点击推荐资源";
    //［资源首页］点击［推荐－更多］
    public static String media_home_recommendMore_pressed="［资源首页］点击［推荐－更多］";
    //［资源首页］点击品牌服务商
    public static String media_home_provider_pressed="［资源首页］点击品牌服务商";
    //［资源首页］点击［品牌－更多］
    public static String media_home_providerMore_pressed="［资源首页］点击［品牌－更多］";
    //［搜索页］点击推荐搜索词
    public static String media_search_recommendSearch_pressed="［搜索页］点击推荐搜索词";
    //［搜索页］点击取消
    public static String media_search_cancel_pressed="［搜索页］点击取消";
    //［搜索结果页］点击搜索内容列表
    public static String media_search_list_pressed="［搜索结果页］点击搜索内容列表";
    //［最新列表页］点击列表资源
    public static String media_list_latest_pressed="［最新列表页］点击列表资源";
    //［最热列表页］点击列表资源
    public static String media_list_hot_pressed="［最热列表页］点击列表资源";
    //［推荐列表页］点击列表资源
    public static String media_list_recommend_pressed="［推荐列表页］点击列表资源";
    //［品牌列表页］点击品牌列表
    public static String media_list_provider_pressed="［品牌列表页］点击品牌列表";
    //［分类详情页］点击专辑列表
    public static String media_list_category_pressed="［分类详情页］点击专辑列表";
    //［品牌详情页］点击图像
    public static String media_brand_clickAvatar="［品牌详情页］点击图像";
    //［品牌详情页］点击专辑列表
    public static String media_brand_clickAlbum="［品牌详情页］点击专辑列表";
    //［专辑详情页］点击导读
    public static String media_album_readGuide="［专辑详情页］点击导读";
    //［专辑详情页］点击资源列表
    public static String media_album_clickResource="［专辑详情页］点击资源列表";
    //［专辑详情页］点击返回
    public static String media_album_clickBack="［专辑详情页］点击返回";
    //［资源详情页］点击全屏
    public static String media_resource_fullscreen="［资源详情页］点击全屏";
    //［资源详情页音频］点击暂停
    public static String media_resource_audioPause="［资源详情页音频］点击暂停";
    //［资源详情页］点击专辑名称
    public static String media_resource_clickAlbum="［资源详情页］点击专辑名称";
    //［资源详情页］点击供应商名称
    public static String media_resource_clickProvider="［资源详情页］点击供应商名称";
    //［资源详情页视频］点击暂停
    public static String media_resource_videoPause="［资源详情页视频］点击暂停";
    //［资源详情页］点击节目列表
    public static String media_resource_clickResource="［资源详情页］点击节目列表";
    //［资源详情页］点赞
    public static String media_resource_like="［资源详情页］点赞";
    //［资源详情页］点击评论
    public static String media_resource_clickComment="［资源详情页］点击评论";
    //［资源详情页］点击返回
    public static String media_resource_clickBack="［资源详情页］点击返回";

    //［资源详情页音频］暂停时点击播放
    public static String media_resource_audioPlay="［资源详情页音频］暂停时点击播放";
    //［资源详情页视频］暂停时点击播放
    public static String media_resource_videoPlay="［资源详情页视频］暂停时点击播放";

    //［云课堂］入口点击
    public static String classRoom_enter ="［云课堂］入口点击";
    //[云课堂]点击课时列表
    public static String classRoom_list_click = "［云课堂］点击课时列表";
    //【云课堂】详情页点击简介
    public static String classRoom_summ ="［云课堂］详情页点击简介";
    //【云课堂】详情页点击目录
    public static String classRoom_catalog ="［云课堂］详情页点击目录";
    //【云课堂】详情页点击评价
    public static String classRoom_comment ="［云课堂］详情页点击评价";
    // 【云课堂】详情页点击目录列表
    public static String classRoom_catalog_click ="［云课堂］详情页点击目录列表";
    //【云课堂】评论点击提交
    public static String classRoom_comment_sub ="［云课堂］评论点击提交";
    //　//[成长档案]入口点击
    public static String growup_enter ="［成长档案］入口点击";
    //　//[成长档案]同步亲子圈数据
    public static String growup_sync_qzq ="［成长档案］同步亲子圈数据";
    //　//[成长档案]取消同步亲子圈数据
    public static String growup_sync_qzq_cacle ="［成长档案］取消同步亲子圈数据";
    //　//[成长档案]切换宝宝－
    public static String growup_select_child ="［成长档案］切换宝宝";
    //　//[成长档案]点击发布按钮－
    public static String growup_right_click ="［成长档案］点击发布按钮";
    //　//[成长档案]选择小视频－
    public static String growup_select_video ="［成长档案］选择小视频";
    //　//[成长档案]录制小视频－
    public static String growup_record_video ="［成长档案］录制小视频";
    //　//[成长档案]选择相机－
    public static String growup_select_camera ="［成长档案］选择相机";
    //　//[成长档案]选择相册－
    public static String growup_select_pic ="［成长档案］选择相册";
    //　//[成长档案]取消选择－
    public static String growup_select_cancle ="［成长档案］取消选择";
    //　//[成长档案]选择同步到亲子圈－
    public static String growup_release_susnc_qzq ="［成长档案］选择同步到亲子圈";
    //　//[成长档案]点击发送－视频
    public static String growup_release_camera ="［成长档案］点击发送－视频";
    //　//[成长档案]点击发送-照片－
    public static String growup_release_pic ="［成长档案］点击发送-照片";
    //　//[成长档案]首次同步班级相册－
    public static String growup_sysnc_classpic_onces ="［成长档案］首次同步班级相册";
    //　//[成长档案]班级相册更新同步－
    public static String growup_sysnc_classpic ="［成长档案］班级相册更新同步";
    //　//[成长档案]点击删除Feed－
    public static String growup_delete_feed ="［成长档案］点击删除Feed";
    //　//[成长档案]点击评论Feed－
    public static String growup_comment_feed ="［成长档案］点击评论Feed";
    //　//[成长档案]点击分享Feed－
    public static String growup_share_feed ="［成长档案］点击分享Feed";
    //　//[成长档案]点击查看所有评论－
    public static String growup_comment_more ="［成长档案］点击查看所有评论";
    //　//[成长档案]点击时光相册按钮－
    public static String growup_timephoto ="［成长档案］点击时光相册按钮";
    //　//[成长档案]点击编辑按钮－
    public static String growup_pic_edit ="［成长档案］点击编辑按钮";
    //　//[成长档案]点击删除单张照片－
    public static String growup_pic_del ="［成长档案］点击删除单张照片";
    //　//[成长档案]点击分享单张照片－
    public static String growup_pic_share ="［成长档案］点击分享单张照片";
    //　//[成长档案]确定删除Feed－
    public static String growup_delete_feed_que ="［成长档案］确定删除Feed";
    //　//[成长档案]发送feed成功－
    public static String growup_sendfeed_success ="［成长档案］发送feed成功";
    //　//[成长档案]QQ分享feed成功－
    public static String growup_feed_share_qq ="［成长档案］QQ分享feed成功";
    //　//[成长档案]微信分享feed成功－
    public static String growup_feed_share_weixin ="［成长档案］微信分享feed成功";
    //　//[成长档案]微信朋友圈分享feed成功－
    public static String growup_feed_share_weixinCircle ="［成长档案］微信朋友圈分享feed成功";

    //　专家问答==============
    //​［专家问答］发现页入口点击
    public static String experts_enter ="［专家问答］发现页入口点击";
    //　//​［专家问答］问题页面_点击提问
    public static String experts_question_ask ="［专家问答］问题页面_点击提问";
    //​　//［专家问答］专家页面_点击提问
    public static String experts_expert_ask ="［专家问答］专家页面_点击提问";
    //​　//［专家问答］个人页面_点击提问
    public static String experts_person_ask ="［专家问答］个人页面_点击提问";
    //​　//［专家问答］专家详情页点击提问按钮
    public static String experts_expert_info_ask ="［专家问答］专家详情页点击提问按钮";
    //　//​［专家问答］点击底部TAB_问题
    public static String experts_question ="［专家问答］点击底部TAB_问题";
    //　//​［专家问答］点击底部TAB_专家
    public static String experts_expert ="［专家问答］点击底部TAB_专家";
    //​　//［专家问答］点击底部TAB_个人
    public static String experts_preson ="［专家问答］点击底部TAB_个人";
    //​　//［专家问答］问题页_点击热门
    public static String experts_question_hot ="［专家问答］问题页_点击热门";
    //　//​［专家问答］问题页_点击最新
    public static String experts_question_new ="［专家问答］问题页_点击最新";
    //​　//［专家问答］提问－标题页点击下一步
    public static String experts_ask_next ="［专家问答］提问－标题页点击下一步";
    //　//​［专家问答］提问－标题页点击返回
    public static String experts_back ="［专家问答］提问－标题页点击返回";
    //　//​［专家问答］标题页点击检索列表
    public static String experts_ask_list ="［专家问答］标题页点击检索列表";
    //​　//［专家问答］提问－描述页点击返回
    public static String experts_ask_desc_back ="［专家问答］提问－描述页点击返回";
    //​　//［专家问答］提问－描述页点击下一步
    public static String experts_ask_desc_next ="［专家问答］提问－描述页点击下一步";
    //　//​［专家问答］提问－描述页点击发布
    public static String experts_ask_finish ="［专家问答］提问－描述页点击发布";
    //　//​［专家问答］个人－问题tap点击
    public static String experts_person_tap_ask ="［专家问答］个人－问题tap点击";
    //​　//［专家问答］个人－回复tap点击
    public static String experts_person_tap_answer ="［专家问答］个人－回复tap点击";
    //　//​［专家问答］个人－问题－点击列表
    public static String experts_person_item_ask ="［专家问答］个人－问题－点击列表";
    //​　//［专家问答］个人－回复－点击列表
    public static String experts_person_item_answer ="［专家问答］个人－回复－点击列表";
    //​　//［专家问答］专家页面，点击问题列表
    public static String experts_expert_item ="［专家问答］专家页面，点击问题列表";
    //　//​［专家问答］问题详情页－点击回复内容
    public static String experts_ask_click_reply ="［专家问答］问题详情页－点击回复内容";
    //　//​［专家问答］问题详情页－点击关联问题
    public static String experts_ask_click_relation ="［专家问答］问题详情页－点击关联问题";
    //　//​［专家问答］编辑问题
    public static String experts_ask_edit ="［专家问答］编辑问题";
    //　//​［专家问答］编辑问题－发布
    public static String experts_ask_edit_release ="［专家问答］编辑问题－发布";
    //　//​［专家问答］删除问题
    public static String experts_ask_delete ="［专家问答］删除问题";
    //　//​［专家问答］删除问题－确认删除
    public static String experts_ask_delete_confirm ="［专家问答］删除问题－确认删除";
    //　//​［专家问答］回复问题
    public static String experts_ask_reply ="［专家问答］回复问题";
    //　//​［专家问答］回复问题－发布
    public static String experts_ask_reply_release ="［专家问答］回复问题－发布";
    //　//​［专家问答］删除回复
    public static String experts_ask_reply_delete ="［专家问答］删除回复";
    //　//​［专家问答］删除回复－确认删除
    public static String experts_ask_reply_delete_confirm ="［专家问答］删除回复－确认删除";
    //​　//［专家问答］点赞
    public static String experts_ask_reply_zan ="［专家问答］点赞";
    //​　//［专家问答］回复其他用户
    public static String experts_ask_reply_others ="［专家问答］回复其他用户";
    //​　//［专家问答］回复其他用户－发送
    public static String experts_ask_reply_others_release ="［专家问答］回复其他用户－发送";
    //​　//［专家问答］点击置顶列表
    public static String experts_ask_click_top ="［专家问答］点击置顶列表";
    //​　//［专家问答］点击banner
    public static String experts_ask_click_banner ="［专家问答］点击banner";
    //＝＝＝＝＝＝＝＝＝微学园＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
    //　//［微学园］发现页入口点击
    public static String wxy_enter ="［微学园］发现页入口点击";
    //　//［选择视频］视频时长大于5分钟
    public static String video_length_more ="［选择视频］视频时长大于5分钟";
    //　//［家园］点击我的考勤
    public static String tea_myatten_click ="［家园］点击我的考勤";
    //　//［我的考勤］点击请假
    public static String tea_myatten_leave ="［我的考勤］点击请假";
    //　//［我的考勤］点击请假记录
    public static String tea_myatten_leave_record ="［我的考勤］点击请假记录";

    //　//［家园］点击我的考勤
    public static String leader_myatten_click ="［家园］点击我的考勤";
    //　//［我的考勤］点击请假
    public static String leader_myatten_leave ="［我的考勤］点击请假";
    //　//［我的考勤］点击请假记录
    public static String leader_myatten_leave_record ="［我的考勤］点击请假记录";
    //　//［家园］点击教师考勤
    public static String leader_teaatten_click ="［家园］点击教师考勤";
    //　//［教师考勤］点击考勤审批
    public static String leader_teaatten_subject ="［教师考勤］点击考勤审批";
    //　//［教师考勤］点击月度报表
    public static String leader_teaatten_forms ="［教师考勤］点击月度报表";
    //　//［家园］点击舆情监控
    public static String leader_yuqing_click ="［家园］点击舆情监控";
    //　//［舆情监控］点击添加关键词
    public static String leader_yuqing_add ="［舆情监控］点击添加关键词";
    //　//［舆情监控］点击推送开关
    public static String leader_yuqing_push ="［舆情监控］点击推送开关";
    //　//［家园］点击园长看板
    public static String leader_manage_click ="［家园］点击园长看板";
    //　//［园长看板］点击激活率
    public static String leader_manage_activity ="［园长看板］点击激活率";
    //　//［园长看板］点击出勤率
    public static String leader_manage_atten ="［园长看板］点击出勤率";
    //　//［园长看板］点击活跃度
    public static String leader_manage_liven ="［园长看板］点击活跃度";
    //＝＝＝＝＝时间＝＝＝＝＝＝＝
    public static String duration_qzq="[亲子圈]模块时长";
    /**
     * Like the line above, these duration labels use ASCII square brackets, while the
     * growth-record click labels use fullwidth ［］. This label also names the module "成长时光" rather
     * than "成长档案". An exact or prefix match on "［成长档案］" will not group this duration with those
     * clicks.
     */
    public static String duration_growup="[成长时光]模块时长";
    /**
     * The bracket here is ASCII "[微学园]", whereas wxy_enter uses fullwidth "［微学园］". The two
     * prefixes are different strings and do not match each other.
     */
    public static String duration_wxy="[微学园]模块时长";
    /**
     * The bracket is ASCII "[专家问答]", while every experts_* click label begins with fullwidth
     * "［专家问答］". Only a comparison that ignores bracket width would join them.
     */
    public static String duration_experts="[专家问答]模块时长";
    /**
     * The classRoom_* labels use fullwidth "［云课堂］". Further down, click_ykt and click_ykt_sub use
     * ASCII "[云课堂]", the same form as this duration label.
     */
    public static String duration_ykt="[云课堂]模块时长";
    /**
     * No media_* click label uses "宝贝乐园" as its prefix; they are bracketed by page, such as
     * "［资源首页］". The resource-page labels further down, however, start with "[宝贝乐园资源页]".
     */
    public static String duration_media="[宝贝乐园]模块时长";
    /**
     * No other label in this class contains "理想国". This duration is the only place that module
     * name appears here.
     */
    public static String duration_lxg="[理想国]模块时长";
    /**
     * This label has no bracket and ends in "停留时长" instead of "模块时长". A filter on a leading "[" or
     * on the "模块时长" suffix would leave it out of the duration set.
     */
    public static String duration_yett="育儿头条停留时长";
    /*消息页面 */
    public static String click_dyh="[消息页]点击专家订阅号";
    /**
     * Unlike click_dyh and click_txl around it, this value has no "点击" after "[消息页]". A match on
     * "[消息页]点击" therefore catches its two neighbours but not this one.
     */
    public static String click_xms="[消息页]土宝小秘书";
    /**
     * This is a separate label from adress ("通讯录进入的次数") above. This one records a tap on the
     * message page, while the other counts entries into the contacts screen, so the two are
     * tallied apart.
     */
    public static String click_txl="[消息页]点击通讯录";

    /*通讯录*/
    public static String click_add="[通讯录]点击添加关注icon";
    /*宝贝乐园资源页*/
    public  static String  click_bbzy="[宝贝乐园资源页]点击相关产品";
    /*宝贝乐园资源页*/
    public  static String  click_bbzy_sub="[宝贝乐园资源页]进入订阅号主页";
    /* 云课堂 */
    public static String click_ykt="[云课堂]点击相关产品";
    /**
     * This label shares the "进入订阅号主页" suffix with click_bbzy_sub and click_question_sub. The three
     * differ only in their bracketed prefix, so a suffix match counts all of them together.
     */
    public static String click_ykt_sub="[云课堂]进入订阅号主页";
    /*育儿/幼师问答 */
    public static String click_question_sub="[育儿/幼师问答]进入订阅号主页";
    /*添加关注搜索、订阅号主页*/
    public static String click_hotsearch="[添加关注搜索]点击热门搜索词";
    /**
     * Follow and unfollow on the subscription homepage are two separate labels. Both begin with
     * "[订阅号主页]点击", so a prefix match on that text adds them into one count.
     */
    public static String click_sub_concern="[订阅号主页]点击关注";
    /**
     * The unfollow value contains "取消关注", which itself contains "关注". A substring search for "关注"
     * therefore matches both this label and the follow label above.
     */
    public static String click_sub_concern_cancle="[订阅号主页]点击取消关注";
    /*育儿头条手机端*/
    public static String yett_enter_msg="从消息进入育儿头条";
    /**
     * These 育儿头条 labels carry no bracket prefix, the same as duration_yett. They share the word
     * "育儿头条" instead, and a substring match on that word finds them.
     */
    public static String yett_click_banner="育儿头条点击banner";
    /**
     * The “ and ” around 讨论 are Unicode characters, not Java string delimiters, so they need no
     * escaping. Swapping them for ASCII quotes would require \" escapes and would also change the
     * label text. This value does not contain "育儿头条", so a match on that word misses it.
     */
    public static String yett_question_comment="点击置顶育儿问答的“讨论”按钮";
}
