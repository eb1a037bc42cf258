/*
 * Draws share images and hands them to other apps through explicit intents. share and shareLevel
 * first fetch a ShareUrl through shareCase on the activity's lifecycleScope. share then fetches
 * the user (singleShareForH5), loads the avatar (shareWithAvatar) and the background
 * (shareWithBackground), and drawShareCard paints the card; shareLevel goes through
 * loadLevelPoster to drawPoster. Unless a DCall is passed, each drawn bitmap is written by
 * saveBitmap to the same cache file and sent by shareFileToComponent or shareFileToChat, which
 * wrap it in a FileProvider URI on API 24 and above. The channel string picks the target
 * component, and a channel matching none of the four keys shares nothing.
 */
package com.norritro.hhfg.helper.share

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import codec.StringDecoder.decode
import app.image.BitmapLoader
import app.util.SystemUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.utils.Toast
import com.norritro.hhfg.application.App
import com.norritro.hhfg.business.profile.ProfileRepository
import com.norritro.hhfg.common.extension.halfDownFormat
import com.norritro.hhfg.entity.ShareUrl
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.wxapi.AppFileProvider
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import profile.ShareUrlUseCase
import profile.UserMessageUseCase
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.random.Random

object HShare{

    /**
     * Channel keys compared with the channel argument in drawShareCard and singleShareForH5;
     * timeline and chat share one branch in singleShareForH5, friend and friendCircle share the
     * other in both.
     */
    val timelineChannel = decode(byteArrayOf(), byteArrayOf())
    val chatChannel = decode(byteArrayOf(), byteArrayOf())
    val friendChannel = decode(byteArrayOf(), byteArrayOf())
    val friendCircleChannel = decode(byteArrayOf(), byteArrayOf())

    /**
     * Lazy, so the repository and the two use cases built on it are created on the first share and
     * then reused by every later call on this object.
     */
    private val repository: ProfileRepository by lazy { ProfileRepository.Share.repository }
    private val userCase: UserMessageUseCase by lazy { UserMessageUseCase(repository) }
    private val shareCase: ShareUrlUseCase by lazy { ShareUrlUseCase(repository) }

    /**
     * A null activity returns before any request. On failure the activity handles the error and a
     * toast is shown; on success the ShareUrl's url becomes the QR link and its content the
     * description, with null passed as link.
     */
    fun share(activity: NoBindActivity?, channel: String?) {

        if (activity == null) {
            return
        }

        shareCase(Unit, activity.lifecycleScope) {
            it.fold(
                { failure ->
                    activity.handleFailure(failure)
                    Toast.show(decode(byteArrayOf(), byteArrayOf()))
                },
                { url -> singleShareForH5(activity, channel, null, url.url, url.content) }
            )
        }
    }


    /**
     * Same fetch as share, but success goes to loadLevelPoster with the caller's level image name,
     * title and content; no channel is involved, and a drawn poster ends in shareFileToTimeline.
     */
    fun shareLevel(activity: NoBindActivity?, levelImage: String, title: String, content: String) {
        if (activity == null) {
            return
        }

        shareCase(Unit, activity.lifecycleScope) {
            it.fold(
                { failure ->
                    activity.handleFailure(failure)
                    Toast.show(decode(byteArrayOf(), byteArrayOf()))
                },
                { url -> loadLevelPoster(activity, url, levelImage, title, content) }
            )

        }
    }

    /**
     * 选择一个App分享
     * explicit intent
     * @param activity
     */
    private fun shareFileToComponent(activity: NoBindActivity?, file: File?, componentName: ComponentName) {
        if (activity == null) {
            return
        }

        val intent = Intent(decode(byteArrayOf(), byteArrayOf()))
        val uri: Uri?

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            // From API 24 a file URI cannot be handed to another app, so the file goes through the
            // FileProvider whose authority is AppFileProvider's class name, and the read grant
            // lets the target open it.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val context = App.instance.applicationContext
            uri = file?.let { FileProvider.getUriForFile(context, AppFileProvider::class.java.name, it) }
        } else {
            uri = Uri.fromFile(file)
        }

        intent.type = decode(byteArrayOf(), byteArrayOf())
        intent.putExtra(decode(byteArrayOf(), byteArrayOf()), uri)
        // Setting the component makes the intent explicit, so no chooser appears and a target that
        // is not installed raises ActivityNotFoundException, caught below.
        intent.component = componentName

        try {
            // Request code 101 is shared with shareFileToChat. The Cocos callback fires right
            // after the launch, before the other app returns, and is skipped when launching
            // throws.
            activity.startActivityForResult(intent, 101)
            NativeCallCocosBridge.CallbackFunction(decode(byteArrayOf(), byteArrayOf())).callback("")
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.show(decode(byteArrayOf(), byteArrayOf()))
        }

    }

    /**
     * With no bgimage the asset background is used at once; otherwise Glide loads the remote image
     * and a load failure falls back to the same asset, so drawShareCard is reached either way.
     */
    fun shareWithBackground(
        activity: NoBindActivity,
        url: ShareUrl,
        avatarBitmap: Bitmap?,
        channel: String?,
        call: DCall<Bitmap?>?
    ) {
        if (TextUtils.isEmpty(url.bgimage)) {
            drawShareCard(activity,url, SystemUtils.loadAssetBitmap(decode(byteArrayOf(), byteArrayOf())),avatarBitmap,channel,call)
        } else {
            BitmapLoader.loadInto(activity, url.bgimage, object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    drawShareCard(activity,url, resource, avatarBitmap,channel,call)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    drawShareCard(activity,url, SystemUtils.loadAssetBitmap(decode(byteArrayOf(), byteArrayOf())),avatarBitmap,channel,call)

                }
            })
        }
    }

    /**
     * Returns with nothing shared or called back when the background or the activity is null. The
     * output is sized to the background, while the coordinates below assume a 750 by 1414 layout.
     */
    private fun drawShareCard(activity: NoBindActivity?, url: ShareUrl?, bgbitmap: Bitmap?, avatarBitmap: Bitmap?,channel: String?,call: DCall<Bitmap?>?) {
        if (bgbitmap ==null ||activity == null) {
            return
        }
        // Stays null when url is null, and that null then reaches the callback or saveBitmap.
        var shareBitmap: Bitmap? = null
        url?.let {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            paint.color = Color.WHITE
            shareBitmap = Bitmap.createBitmap(bgbitmap.width, bgbitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(shareBitmap!!)

            canvas.drawBitmap(bgbitmap, 0f, 0f, paint)

            // The panel spans x 32 to 718 and y 1082 to 1308, that is 750 - 32 and 1414 - 106.
            val rect = RectF(32f, 1082f, 750f - 32, 1414f - 106)//left top right bottom
            //需要设定画笔颜色，否则白色和背景都是白色
            paint.color = Color.parseColor(decode(byteArrayOf(), byteArrayOf()))
            canvas.drawRoundRect(rect, 16f, 16f, paint)

            // fontSpacing is read at the paint's default text size, before textSize becomes 30, so
            // the nickname baseline is 1082 plus that spacing plus 44.
            var dy = 1082f + paint.fontSpacing + 44//字一般按顶-下
            //昵称
            paint.textSize = 30f
            paint.color = Color.parseColor(decode(byteArrayOf(), byteArrayOf()))

            url.nickName?.let {
                // x = 64 + 112 + 30 = 206: the avatar's left edge, its 112 px width, then a 30 px
                // gap.
                canvas.drawText(it, (64 + 112 + 30).toFloat(), dy, paint)
            }

            //ID
            var id = decode(byteArrayOf(), byteArrayOf())+ url.userId
            var textlineWidth = paint.measureText(id)

            // fontSpacing is now at 30 px text; the base 1082 + 46 + 112 = 1240 lies below the
            // avatar's bottom edge at 1108 + 112 = 1220.
            val idDy = 1082f + 46 + 112 + paint.fontSpacing
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(id, (64+4).toFloat(), idDy, paint)

            //画头像
            var avatarDy = 1082f + 26
            avatarBitmap?.let {
                // A recycled bitmap cannot be drawn, so it is skipped; the avatar is scaled to 112
                // by 112 to fill its slot at (64, 1108).
                if (!it.isRecycled) {
                    //需要裁并发大
                    canvas.drawBitmap(BitmapLoader.scaleBitmap(it, 112, 112), 64f, avatarDy, paint)
                }
            }

            //二维码
            val qrCodeDimension=176
            val qrCodeRightPadding=60f
            val qrCodeBottomPadding=54f
            // Bottom-right QR slot: on a 750 by 1414 background qrx = 750 - 176 - 60 = 514 and qry
            // = 1414 - 176 - 54 = 1184.
            var qrx = shareBitmap!!.width - qrCodeDimension - qrCodeRightPadding
            var qry = shareBitmap!!.height - qrCodeDimension - qrCodeBottomPadding

            //content
            it.content?.let { content ->
                paint.textAlign = Paint.Align.LEFT
                var textStartX = 214f
                // Content starts 1.3 lines below the nickname baseline, at x 214, just right of
                // the nickname's 206.
                var textStartY = dy + paint.fontSpacing * 1.3f
                var maxWordWidth = 240f
                var index=0

                while (index<content.length){
                    // breakText returns how many characters from index fit in 240 px; each pass
                    // draws that run, then moves index past it and y down one line until the text
                    // is used up.
                    var breakWordCount = paint.breakText(content, index,content.length, false, maxWordWidth, null)
                    canvas.drawText(content, index, index+breakWordCount, textStartX, textStartY, paint)
                    index+=breakWordCount
                    textStartY+=paint.fontSpacing
                }
            }

            //二维码，注意颜色渲染
            it.url?.let { qrUrl ->
                paint.color = Color.BLACK
                // cacheImage gets the QR url and the 176 size and returns a file path decoded
                // here; if decoding gives null the slot is left as background.
                var qrcodeBitmap = BitmapFactory.decodeFile(BitmapLoader.cacheImage(qrUrl, qrCodeDimension, qrCodeDimension))
                if (qrcodeBitmap != null) {
                    canvas.drawBitmap(qrcodeBitmap, qrx, qry, paint)
                }
            }

        }

        //返回调用者
        if (call != null) {
            // With a callback the bitmap is only handed back; nothing is saved or shared.
            call.back(shareBitmap)
        } else {
            // Without one, timeline goes to the timeline component, chat to shareFileToChat with
            // empty text, and friend or friendCircle to the friend component; each branch saves to
            // index 0, replacing the previous share image.
            when (channel) {
                timelineChannel -> {
                    shareFileToTimeline(activity,saveBitmap(shareBitmap, 0))
                }
                chatChannel -> {
                    shareFileToChat(activity,"",saveBitmap(shareBitmap, 0))
                }
                friendChannel, friendCircleChannel -> {
                    shareFileToFriend(activity,saveBitmap(shareBitmap, 0))
                }
            }
        }
    }

    /**
     * Unlike drawShareCard, the bitmap is created before the url check, so a null url still saves
     * and shares a blank bitmap of the background's size.
     */
    private fun drawPoster(
        activity: NoBindActivity?, url: ShareUrl?, bgbitmap: Bitmap?,
        levelbitmap: Bitmap?, headPhotoBitmap: Bitmap?, title: String, content: String
    ) {
        if (bgbitmap == null || activity == null) {
            return
        }

        val shareBitmap = Bitmap.createBitmap(bgbitmap.width, bgbitmap.height, Bitmap.Config.ARGB_8888)

        url?.let {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            val canvas = Canvas(shareBitmap)

            canvas.drawBitmap(bgbitmap, 0f, 0f, paint)

            //title
            paint.color = Color.BLACK
            paint.isFakeBoldText = true
            paint.textSize = 45f

            val textWidth = paint.measureText(title).toInt()
            val dy: Float = 300f
            // Centres the title on a 750-wide layout; shr 1 halves the spare width, so a 310 px
            // title starts at (750 - 310) / 2 = 220.
            val dx: Float = ((750 - textWidth) shr 1).toFloat()

            canvas.drawText(title, dx, dy, paint)
            paint.color = Color.parseColor(decode(byteArrayOf(), byteArrayOf()))
            val subTitle = decode(byteArrayOf(), byteArrayOf())
            val decorationTitle = decode(byteArrayOf(), byteArrayOf())
            // subTitle ends where the title starts and decorationTitle starts where it ends, on
            // the same baseline, so the three read as one line.
            canvas.drawText(subTitle, dx - paint.measureText(subTitle).toInt(), dy, paint)
            canvas.drawText(decorationTitle, dx + textWidth, dy, paint)

            //level
            if (levelbitmap != null) {
                // The level image, already scaled to 650 by 580 in loadLevelPoster, goes at x 50
                // and y 263 + 49 = 312.
                canvas.drawBitmap(levelbitmap, 50f, 263f + 49, paint)
            }

            //content
            paint.textAlign = Paint.Align.LEFT
            paint.textSize = 30f
            paint.color = Color.parseColor(decode(byteArrayOf(), byteArrayOf()))

            //rank
            var rank = Random.nextDouble(40.0, 98.0)

            var contentWord=decode(byteArrayOf(), byteArrayOf()) + content + decode(
                byteArrayOf(), byteArrayOf()
            ) + halfDownFormat.format(rank)+ decode(byteArrayOf(), byteArrayOf())
            // 690 px lines from x 27 end by 27 + 690 = 717, inside the 750 layout.
            var maxWordWidth = 690
            var textStartX=27f;
            var textStartY = 932f + paint.fontSpacing;
            var index=0

            while (index<contentWord.length){
                var breakWordCount = paint.breakText(contentWord, index,contentWord.length, false, maxWordWidth.toFloat(), null)
                canvas.drawText(contentWord, index, index+breakWordCount, textStartX, textStartY, paint)
                index+=breakWordCount
                textStartY+=paint.fontSpacing
            }

            // The footer continues from the y where the content stopped, wrapped the same way.
            val tipFooter=decode(byteArrayOf(), byteArrayOf())
            index=0
            while (index<tipFooter.length){
                var breakWordCount = paint.breakText(tipFooter, index,tipFooter.length, false, maxWordWidth.toFloat(), null)
                canvas.drawText(tipFooter, index, index+breakWordCount, textStartX, textStartY, paint)
                index+=breakWordCount
                textStartY+=paint.fontSpacing
            }

            if (headPhotoBitmap != null) {
                // Placed at (33, 1200) after loadLevelPoster loaded it at 110 by 110; the nickname
                // at x 160 sits to its right.
                canvas.drawBitmap(headPhotoBitmap, 33f, 1200f, paint)
            }

            // Nickname and invite code are drawn only when the current user has a nickname; the
            // code goes 56 px lower in 28 px text.
            GlobalInstance.instance.currentUser()?.nickName?.let {
                paint.color = Color.BLACK
                paint.textSize = 36f
                canvas
                    .drawText(
                        it,
                        160f,
                        1244f,
                        paint
                    )

                paint.textSize = 28f
                canvas
                    .drawText(
                        decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.instance.inviteCode(),
                        160f,
                        1300f,
                        paint
                    )
            }

            it.url?.let { qrUrl ->
                paint.color = Color.BLACK
                // The QR image is requested at 170 by 170 and placed at (552, 1146); 552 + 170 =
                // 722 stays inside the 750 width.
                val filePath = BitmapLoader.cacheImage(qrUrl, 170, 170)
                val bitmap = BitmapFactory.decodeFile(filePath)
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 552f, 1194f - 48, paint)
                }
            }

        }
        // Saved to the same index-0 file that drawShareCard uses, then sent to the timeline
        // component.
        val bitmapFile = saveBitmap(shareBitmap, 0)

        shareFileToTimeline(activity, bitmapFile)
    }


    private fun shareFileToFriend(activity: NoBindActivity?, file: File?) {
        // The two helpers differ only in the ComponentName passed to shareFileToComponent.
        shareFileToComponent(activity, file, friendComponent())
    }

    private fun shareFileToTimeline(activity: NoBindActivity?, file: File?) {
        shareFileToComponent(activity, file, timelineComponent())
    }

     /**
      * Timeline and chat require hasAutoStartComponent, friend and friendCircle require
      * hasFallbackComponent, otherwise a toast is shown; any other channel, including null, does
      * nothing. call is null, so the card is shared, not returned.
      */
     fun singleShareForH5(activity: NoBindActivity, channel: String?, link: String?, qrUrl: String?, description: String?) {
        userCase(Unit) {
            it.fold(
                { failure ->
                    activity.handleFailure(failure)
                },
                { userData ->
                    //构建分享对象
                    val url = ShareUrl()

                    url.userHeadImg = userData.userData?.photoUrl
                    // userId becomes a string so drawShareCard can append it to the ID label;
                    // missing userData leaves these fields null.
                    url.userId = userData.userData?.userId?.toString()
                    url.url = qrUrl
                    url.nickName = userData.userData?.nickName
                    url.content = description

                    when (channel) {
                        timelineChannel, chatChannel -> {
                            if (SystemUtils.hasAutoStartComponent()) {
                                shareWithAvatar(activity, url, channel,null)
                            } else {
                                Toast.show(decode(byteArrayOf(), byteArrayOf()))

                            }
                        }
                        friendChannel, friendCircleChannel ->
                            if (SystemUtils.hasFallbackComponent()) {
                                shareWithAvatar(activity, url, channel,null)
                            } else {
                                Toast.show(decode(byteArrayOf(), byteArrayOf()))
                            }
                    }
                }
            )

        }
    }

    fun shareWithAvatar(activity: NoBindActivity, url: ShareUrl, channel: String?,call: DCall<Bitmap?>?) {

        // The callback continues even when bitmap is null, so the card is then drawn without an
        // avatar; drawShareCard rescales it to 112 by 112 anyway.
        BitmapLoader.loadImage(url.userHeadImg, 56, 56, 30, object : BitmapLoader.BitmapCallback {
            override fun onResult(bitmap: Bitmap?) {
                shareWithBackground(activity, url, bitmap, channel,call)
            }
        })
    }

    fun loadLevelPoster(
        activity: NoBindActivity,
        url: ShareUrl,
        levelImage: String,
        title: String,
        content: String
    ) {
        // Nothing happens if the level asset cannot be loaded. The level image is scaled before
        // the avatar is fetched, and the background asset is loaded inside the callback; a null
        // one makes drawPoster return.
        val levelbitmap = SystemUtils.loadAssetBitmap(decode(byteArrayOf(), byteArrayOf()) + levelImage)
        levelbitmap?.let {
            val scaledImage = BitmapLoader.scaleBitmap(it, 650, 580)
            BitmapLoader
                .loadImage(
                    GlobalInstance.instance.currentUser()?.photoUrl,
                    110,
                    110,
                    3,
                    object : BitmapLoader.BitmapCallback {
                        override fun onResult(headPhotoBitmap: Bitmap?) {
                            val bgbitmap = SystemUtils.loadAssetBitmap(decode(byteArrayOf(), byteArrayOf()))

                            drawPoster(
                                activity,
                                url,
                                bgbitmap,
                                scaledImage,
                                headPhotoBitmap,
                                title,
                                content
                            )
                        }
                    }
                )

        }

    }

    /**
     * 选择一个App分享
     * explicit intent
     * @param activity
     */
    private fun shareFileToChat(activity: NoBindActivity?, text: String?, file: File?) {
        // A null file returns here, while shareFileToComponent continues with it.
        if (activity == null || file == null) {
            return
        }
        val intent: Intent

        try {
            intent = Intent(decode(byteArrayOf(), byteArrayOf()))

            //put text
            intent.putExtra(decode(byteArrayOf(), byteArrayOf()), text)
            val uri: Uri?
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(App.instance.applicationContext, AppFileProvider::class.java.name,file)
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(file)
            }

            intent.type = decode(byteArrayOf(), byteArrayOf())
            intent.putExtra(decode(byteArrayOf(), byteArrayOf()), uri)
            intent.component = chatComponent()

            // Same request code 101 as shareFileToComponent, but no Cocos callback follows.
            activity.startActivityForResult(intent, 101)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.show(decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun timelineComponent(): ComponentName {
        // Each of the three builders makes a new ComponentName from decoded package and class
        // strings on every call.
        return ComponentName(decode(byteArrayOf(), byteArrayOf()), decode(byteArrayOf(), byteArrayOf()))
    }

    private fun friendComponent(): ComponentName {
        return ComponentName(decode(byteArrayOf(), byteArrayOf()), decode(byteArrayOf(), byteArrayOf()))
    }

    private fun chatComponent(): ComponentName {
        return ComponentName(decode(byteArrayOf(), byteArrayOf()), decode(byteArrayOf(), byteArrayOf()))
    }

    private fun saveBitmap(bitmap: Bitmap?, index: Int): File {

        // Files go in a subfolder of the app cache dir; mkdir creates only that last folder.
        val filePath = App.instance.cacheDir.absolutePath + File.separator + decode(byteArrayOf(), byteArrayOf())
        val appDir = File(filePath)

        if (!appDir.exists()) {
            appDir.mkdir()
        }
        //文件名 可自定义
        val filename = decode(byteArrayOf(), byteArrayOf())+index.toString()+decode(byteArrayOf(), byteArrayOf())
        val file = File(filePath + File.separator + filename)
        var out: FileOutputStream? = null
        try {
            // Deleting first gives a fresh empty file; a null bitmap leaves it empty, and only
            // FileNotFoundException is caught, with the file returned either way.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            out = FileOutputStream(file)
            // JPEG at quality 100 keeps detail but has no alpha channel, so the ARGB bitmap's
            // transparency is not stored.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the stream whether or not compress finished.
            out?.close()
        }
        return file
    }
}
