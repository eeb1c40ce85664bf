/*
 * Shares content through the Umeng social SDK to WeChat, WeChat Moments and QQ, opens in-app
 * circle and chat share screens, and copies links to the clipboard. The constructor fixes the
 * context, title, content, mode and thumbnail. showShareDialog builds a dialog whose clicks call
 * the per-platform methods, and each of those picks text or image sharing from type. Every
 * platform share reports to one UMShareListener. That listener toasts the outcome, logs analytics
 * when shareFlag is set, and notifies the feed manager on success.
 */
package com.bratalix.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.activity.ShareChatActivity;
import com.bratalix.app.activity.ShareQzqActivity;
import com.bratalix.app.view.DialogAlbumView;
import com.bratalix.sdk.facade.CoreService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtil {

    /**
     * 分享的图片地址
     */
    private String imageUrl = "";
    /**
     * Thumbnail for text shares. It is a bundled drawable chosen by app version, replaced by the
     * shareUrl image when one is given. Image shares ignore it and build their own UMImage from
     * the url argument.
     */
    private UMImage img;
    private Activity mContext;
    /**
     * A value of 0 selects link-card sharing with title, content and thumbnail. Any other value
     * shares the url argument itself as an image.
     */
    private int type;
    private String mshareTitle;
    private String mshareContent;
    /**
     * Gates only the analytics events in umShareListener. The success toast and the feed
     * notification happen whether it is set or not.
     */
    private boolean shareFlag = false;

    /**
     * 是否是记录分享
     */
    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }

    /**
     * Leaves the context, title, content and image null and type 0. The share, dialog and
     * clipboard methods all use mContext, so this instance is only ready once those fields are
     * set.
     */
    public ShareUtil() {
    }

    /**
     * 分享 type 。0:文本 其他：图片
     */
    public ShareUtil(Activity activity, String shareTitle, String shareContent, String shareUrl,
                     int type) {
        // shareUrl here is a thumbnail address, not the shared link. The link arrives later as the
        // url argument of the dialog and share methods.
        this.mContext = activity;
        this.mshareTitle = shareTitle;
        this.mshareContent = shareContent;
        this.type = type;
        // The chain below always replaces this image. VersionType 0 and 1 each pick their own
        // drawable, and every other value takes the else branch, so VersionType 2 gives
        // share_logo_kindergarten.
        img = new UMImage(mContext, R.drawable.logo);
        if (BratalixApp.VersionType == 0) {
            img = new UMImage(mContext, R.drawable.share_logo_home);
        } else if (BratalixApp.VersionType == 1) {
            img = new UMImage(mContext, R.drawable.share_logo_teacher);
        } else {
            img = new UMImage(mContext, R.drawable.share_logo_kindergarten);
        }
        // A non-empty shareUrl overrides the version drawable and is also kept in imageUrl. The
        // circle and chat screens receive that value as shareIconUrl, while a null or empty
        // shareUrl leaves imageUrl at its initial value.
        if (!TextUtils.isEmpty(shareUrl)) {
            this.imageUrl = shareUrl;
            img = new UMImage(mContext, shareUrl);
        }
    }

    /**
     * Lets a caller observe dialog clicks. The flag is the clicked view id, and the cancel button
     * is included.
     */
    public interface ShareItemClickListener {
        public void shareItemClick(int flag);
    }

    public ShareItemClickListener listener;

    /**
     * 带取消选项的分享dialog
     */
    public void showShareDialog(boolean command, final String url, final String[] commands,
                                final int[] commandTexts) {
        // command toggles the platform share row, and commands with commandTexts fill the extra
        // function menu. All three are handed to DialogAlbumView unchanged.
        final DialogAlbumView mDialog = new DialogAlbumView(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setShareViewVisible(command);
        mDialog.setFunctionMenuVisible(commands, commandTexts);
        mDialog.setOnDialogItemClick(new DialogAlbumView.OnDialogItemClick() {
            @Override
            public void OnDialogItemClick(int viewId) {
                // url is the link in text mode and the image address in image mode, depending on
                // type.
                if (viewId == R.id.ly_share_weichat_circle) { // 微信朋友圈
                    shareToWeiChatCircle(url);
                } else if (viewId == R.id.ly_share_weichat) { // 微信好友
                    shareToWeiChat(url);
                } else if (viewId == R.id.ly_share_qq) { // QQ好友
                    shareQQ(url);
                } else if (viewId == R.id.ly_share_qzq) { // 圈子
                    // The circle and chat screens get the icon, title and link as extras and do
                    // their own sharing, so these paths never reach umShareListener.
                    Intent intent = new Intent(mContext, ShareQzqActivity.class);
                    intent.putExtra("shareIconUrl", imageUrl);
                    intent.putExtra("shareTitle", mshareTitle);
                    intent.putExtra("shareUrl", url);
                    mContext.startActivity(intent);
                } else if (viewId == R.id.ly_share_chat) { // 聊天
                    Intent intent = new Intent(mContext, ShareChatActivity.class);
                    intent.putExtra("shareIconUrl", imageUrl);
                    intent.putExtra("shareTitle", mshareTitle);
                    intent.putExtra("shareUrl", url);
                    mContext.startActivity(intent);
                } else if (viewId == R.id.cancel_tv) { // 取消
                }
                // Runs after the branch above for every click, cancel included, so the listener
                // sees the id once any share has been started. The dialog is dismissed last in
                // every case.
                if (listener != null) {
                    listener.shareItemClick(viewId);// 定制化监听事件，只监听一下具体按钮的点击事件。
                }

                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 带取消选项的分享dialog
     */
    public void showShareDialog(boolean command, final String url, final String[] commands,
                                final int[] commandTexts, int type) {
        // Matches the overload above except that type goes to the dialog through setShareType. It
        // does not change this.type, so text or image sharing still follows the constructor.
        final DialogAlbumView mDialog = new DialogAlbumView(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setShareViewVisible(command);
        mDialog.setShareType(type);
        mDialog.setFunctionMenuVisible(commands, commandTexts);
        mDialog.setOnDialogItemClick(new DialogAlbumView.OnDialogItemClick() {
            @Override
            public void OnDialogItemClick(int viewId) {
                if (viewId == R.id.ly_share_weichat_circle) { // 微信朋友圈
                    shareToWeiChatCircle(url);
                } else if (viewId == R.id.ly_share_weichat) { // 微信好友
                    shareToWeiChat(url);
                } else if (viewId == R.id.ly_share_qq) { // QQ好友
                    shareQQ(url);
                } else if (viewId == R.id.ly_share_qzq) { // 圈子
                    Intent intent = new Intent(mContext, ShareQzqActivity.class);
                    intent.putExtra("shareIconUrl", imageUrl);
                    intent.putExtra("shareTitle", mshareTitle);
                    intent.putExtra("shareUrl", url);
                    mContext.startActivity(intent);
                } else if (viewId == R.id.ly_share_chat) { // 聊天
                    Intent intent = new Intent(mContext, ShareChatActivity.class);
                    intent.putExtra("shareIconUrl", imageUrl);
                    intent.putExtra("shareTitle", mshareTitle);
                    intent.putExtra("shareUrl", url);
                    mContext.startActivity(intent);
                } else if (viewId == R.id.cancel_tv) { // 取消
                }

                if (listener != null) {
                    listener.shareItemClick(viewId);// 定制化监听事件，只监听一下具体按钮的点击事件。
                }

                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * type 0 sends the title, content, thumbnail and url as a link card. Otherwise url is loaded
     * as a UMImage and shared alone, without title or text.
     */
    public void shareToWeiChatCircle(String url) {
        if (type == 0) {
            shareTextToWeiChatCircle(url, mshareTitle, mshareContent);
        } else {
            shareImageToWeiChatCircle(url);
        }
    }

    public void shareToWeiChat(String url) {
        if (type == 0) {
            shareTextToWeiChat(url, mshareTitle, mshareContent);
        } else {
            shareImageToWeiChat(url);
        }
    }

    public void shareQQ(String url) {
        if (type == 0) {
            shareTextToQQPlatform(url, mshareTitle, mshareContent);
        } else {
            shareImageToQQPlatform(url);
        }
    }

    /**
     * The url must point to an image, since it becomes the only media. img, title and content are
     * not sent.
     */
    private void shareImageToQQPlatform(String url) {
        UMImage image = new UMImage(mContext, url);
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                .withMedia(image).share();
    }

    /**
     * The thumbnail chosen in the constructor goes with the title and text, and url becomes the
     * target link the recipient opens.
     */
    private void shareTextToQQPlatform(String url, String title, String text) {
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                .withMedia(img).withTitle(title).withText(text).withTargetUrl(url).share();
    }

    private void shareImageToWeiChat(String url) {
        UMImage image = new UMImage(mContext, url);
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withMedia(image).share();
    }

    private void shareTextToWeiChat(String url, String title, String text) {
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withMedia(img).withTitle(title).withText(text).withTargetUrl(url).share();
    }

    /**
     * Same card as the WeChat friend share, sent to the WEIXIN_CIRCLE platform instead.
     */
    private void shareTextToWeiChatCircle(String url, String title, String text) {
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).withMedia(img).withTitle(title).withText(text)
                .withTargetUrl(url).share();

    }

    private void shareImageToWeiChatCircle(String url) {
        UMImage image = new UMImage(mContext, url);
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).withMedia(image).share();
    }

    /**
     * A null or empty url does nothing and shows no toast.
     */
    public void copyTextToBoard(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Below API 11 only android.text.ClipboardManager exists, and it takes plain text
            // directly. Newer versions set a plain-text ClipData with a null label through
            // android.content.ClipboardManager.
            if (Build.VERSION.SDK_INT < 11) {
                ClipboardManager manager = (ClipboardManager) mContext
                        .getSystemService(mContext.CLIPBOARD_SERVICE);
                manager.setText(url);
            } else {
                android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) mContext
                        .getSystemService(mContext.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, url));
            }
            ViewUtils.makeTextToast(mContext, "复制链接成功", false);
        }
    }

    public void setShareItemClickListener(ShareItemClickListener listener) {
        this.listener = listener;
    }

    /** 分享结果回调接口 */
    private UMShareListener umShareListener = new UMShareListener() {

        // Called on success for any platform. Analytics events are logged only when shareFlag is
        // set, and only for QQ, WEIXIN and WEIXIN_CIRCLE, with each event paired with its
        // UmengData value.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (shareFlag) {
                if (SHARE_MEDIA.QQ == platform) { // qq分享
                    MobclickAgent.onEvent(mContext, "growup_feed_share_qq",
                            UmengData.growup_feed_share_qq);
                } else if (SHARE_MEDIA.WEIXIN == platform) { // 微信分享
                    MobclickAgent.onEvent(mContext, "growup_feed_share_weixin",
                            UmengData.growup_feed_share_weixin);
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) { // 微信朋友圈分享
                    MobclickAgent.onEvent(mContext, "growup_feed_share_weixinCircle",
                            UmengData.growup_feed_share_weixinCircle);
                }
            }

            // The toast and the shareToQzq call run on every successful share, whatever the
            // platform or shareFlag.
            ViewUtils.makeTextToast(mContext, "分享成功啦", false);
            // 调用接口通知分享到了朋友圈
            CoreService.getInstance().getFeedManager().shareToQzq(true, null, null, null, null,
                    null);
        }

        // Failures and cancels only show a toast. They log no event and do not call the feed
        // manager.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ViewUtils.makeTextToast(mContext, "分享失败啦", false);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ViewUtils.makeTextToast(mContext, "分享取消啦", false);
        }
    };
}
