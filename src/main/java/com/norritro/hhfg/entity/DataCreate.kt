/*
 * Fills a static in-memory feed with sample videos and their authors. initData builds eight
 * VideoBean objects and gives each its own UserBean, with uids 1 to 8. It adds every user once to
 * userList, then appends the eight videos to datas twice in the same order. Both lists sit in the
 * companion object as JVM static fields, so every caller and every DataCreate instance shares
 * them. initData never clears them, so each call appends again.
 */
package com.norritro.hhfg.entity

import codec.StringDecoder

class DataCreate {
    /**
     * Both lists start empty and hold nothing until this runs. One call leaves 8 users and 16 feed
     * entries. A second call doubles that to 16 users and 32 entries, made of new objects.
     */
    fun initData() {
        // Each video block below follows the same pattern: set the text and counters on the video,
        // build its author, add the author to userList, then link the author to the video.
        val data0 = VideoBean()
        data0.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        data0.distance = 7.9f
        data0.isFocused = false
        data0.isLiked = true
        data0.likeCount = 226823
        data0.commentCount = 3480
        data0.shareCount = 4252
        val userBean0 = VideoBean.UserBean()
        // uids run from 1 to 8 in creation order, so after the first call userList[k] holds uid k
        // + 1.
        userBean0.uid = 1
        userBean0.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean0.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean0.subCount = 119323
        userBean0.focusCount = 482
        userBean0.fansCount = 32823
        userBean0.workCount = 42
        userBean0.dynamicCount = 42
        userBean0.likeCount = 821
        // Each user is added here exactly once, while its video goes into datas twice, so userList
        // ends with half as many entries as datas.
        userList.add(userBean0)
        // The same UserBean object is kept in both places, so an edit through data0.userBean also
        // shows in userList[0].
        data0.userBean = userBean0

        val data1 = VideoBean()
        data1.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        data1.distance = 19.7f
        data1.isFocused = true
        data1.isLiked = false
        data1.likeCount = 1938230
        data1.commentCount = 8923
        data1.shareCount = 5892
        val userBean1 = VideoBean.UserBean()
        userBean1.uid = 2
        userBean1.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean1.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean1.subCount = 20323234
        userBean1.focusCount = 244
        userBean1.fansCount = 1938232
        userBean1.workCount = 123
        userBean1.dynamicCount = 123
        userBean1.likeCount = 344
        userList.add(userBean1)
        data1.userBean = userBean1

        val data2 = VideoBean()
        data2.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        data2.distance = 15.9f
        data2.isFocused = false
        data2.isLiked = false
        data2.likeCount = 592032
        data2.commentCount = 9221
        data2.shareCount = 982
        val userBean2 = VideoBean.UserBean()
        userBean2.uid = 3
        userBean2.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean2.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean2.subCount = 1039232
        userBean2.focusCount = 159
        userBean2.fansCount = 29232323
        userBean2.workCount = 171
        userBean2.dynamicCount = 173
        userBean2.likeCount = 1724
        userList.add(userBean2)
        data2.userBean = userBean2

        val data3 = VideoBean()
        data3.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        data3.distance = 25.2f
        data3.isFocused = false
        data3.isLiked = false
        data3.likeCount = 887232
        data3.commentCount = 2731
        data3.shareCount = 8924
        val userBean3 = VideoBean.UserBean()
        userBean3.uid = 4
        userBean3.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean3.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean3.subCount = 2689424
        userBean3.focusCount = 399
        userBean3.fansCount = 360829
        userBean3.workCount = 562
        userBean3.dynamicCount = 570
        userBean3.likeCount = 4310
        userList.add(userBean3)
        data3.userBean = userBean3

        val data4 = VideoBean()
        data4.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        data4.distance = 9.2f
        data4.isFocused = false
        data4.isLiked = false
        data4.likeCount = 8293241
        data4.commentCount = 982
        data4.shareCount = 8923
        val userBean4 = VideoBean.UserBean()
        userBean4.uid = 5
        userBean4.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean4.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean4.subCount = 1002342
        userBean4.focusCount = 87
        userBean4.fansCount = 520232
        userBean4.workCount = 89
        userBean4.dynamicCount = 122
        userBean4.likeCount = 9
        userList.add(userBean4)
        data4.userBean = userBean4

        val data5 = VideoBean()
        data5.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        data5.distance = 16.4f
        // data5 starts both followed and liked, data0 is liked only and data1 is followed only;
        // all the other videos start with both flags off.
        data5.isFocused = true
        data5.isLiked = true
        data5.likeCount = 2109823
        data5.commentCount = 9723
        data5.shareCount = 424
        val userBean5 = VideoBean.UserBean()
        userBean5.uid = 6
        userBean5.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean5.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean5.subCount = 29342320
        userBean5.focusCount = 67
        userBean5.fansCount = 7028323
        userBean5.workCount = 5133
        userBean5.dynamicCount = 5159
        // Author like counts can be zero, here and for uid 8.
        userBean5.likeCount = 0
        userList.add(userBean5)
        data5.userBean = userBean5

        val data6 = VideoBean()
        data6.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Same distance as data5, so distance does not tell entries apart.
        data6.distance = 16.4f
        data6.isFocused = false
        data6.isLiked = false
        data6.likeCount = 185782
        data6.commentCount = 2452
        data6.shareCount = 3812
        val userBean6 = VideoBean.UserBean()
        userBean6.uid = 7
        userBean6.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean6.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean6.subCount = 471932
        userBean6.focusCount = 482
        userBean6.fansCount = 371423
        userBean6.workCount = 242
        userBean6.dynamicCount = 245
        userBean6.likeCount = 839
        userList.add(userBean6)
        data6.userBean = userBean6

        val data7 = VideoBean()
        data7.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        data7.distance = 8.4f
        data7.isFocused = false
        data7.isLiked = false
        data7.likeCount = 1708324
        data7.commentCount = 8372
        data7.shareCount = 982
        val userBean7 = VideoBean.UserBean()
        userBean7.uid = 8
        userBean7.nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean7.sign = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userBean7.subCount = 1832342
        userBean7.focusCount = 397
        userBean7.fansCount = 1394232
        userBean7.workCount = 164
        userBean7.dynamicCount = 167
        userBean7.likeCount = 0
        userList.add(userBean7)
        data7.userBean = userBean7

        // First pass: datas[0] to datas[7] hold data0 to data7 in order.
        datas.add(data0)
        datas.add(data1)
        datas.add(data2)
        datas.add(data3)
        datas.add(data4)
        datas.add(data5)
        datas.add(data6)
        datas.add(data7)

        // The second pass appends the same eight objects, not copies, so datas[i] and datas[i + 8]
        // are one object. For example, setting datas[3].isLiked = true also makes
        // datas[11].isLiked true.
        datas.add(data0)
        datas.add(data1)
        datas.add(data2)
        datas.add(data3)
        datas.add(data4)
        datas.add(data5)
        datas.add(data6)
        datas.add(data7)
    }

    companion object {
        @JvmField
        var datas = ArrayList<VideoBean>()
        /**
         * Authors in creation order, one per distinct video, also exposed as a plain static field.
         */
        @JvmField
        var userList = ArrayList<VideoBean.UserBean>()
    }
}
