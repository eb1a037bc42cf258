/*
 * Screen that collects a real name and an ID number, checks them locally and submits them as a
 * JSON request through an upload use case. onInit loads two word lists from assets on a background
 * coroutine and attaches a watcher that clears the name field when it contains any loaded
 * sensitive word; until loading finishes the check finds nothing. Tapping the title view validates
 * the input, disables the view, runs the adult check and sends the request. A successful response
 * calls the callback with 0 and pops the fragment after two seconds; any other response starts a
 * 20-second countdown that re-enables the view when it ends.
 */
package com.norritro.hhfg.business.realname

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsReporter
import codec.StringDecoder
import app.time.TimeFormatter
import app.usecase.UploadUseCase
import app.util.IdCardValidator
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.extension.showToast
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.databinding.RealNameVerifiedBinding
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.realname.RealNameHelper
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class RealNameCommitFragment @JvmOverloads constructor(
    private val callback: DCall<Int>? = null
) : VMFragment<RealNameVerifiedBinding, RealNameViewModel>() {

    // 关键词列表
    private var sensitiveWords: List<String>? = null
    /**
     * Holds the lines of the second asset, split on "\n" after removing "\r", so CRLF and LF files
     * give the same entries.
     */
    private var wordList: List<String>? = null

    /**
     * Built lazily, on the first submission that reaches the request.
     */
    private val idCardCase by lazy { UploadUseCase(CommonRepository.Share.getRepository()) }

    /**
     * At most one countdown runs at a time; startCountdown cancels any earlier one.
     */
    private var countDownTimer: CountdownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.real_name_verified
    }

    override fun getViewModelClass(): Class<RealNameViewModel> {
        return RealNameViewModel::class.java
    }

    override fun onInit() {
        context?.let {
            // Runs on the IO dispatcher inside lifecycleScope, so the asset reads stay off the
            // main thread and are cancelled with the fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val startTime = System.currentTimeMillis()

                    // 加载关键词
                    val sensitiveWordStream: InputStream = it.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val wordBytes = sensitiveWordStream.readBytes()
                    sensitiveWordStream.close()

                    // 加载关键词2
                    val wordListStream: InputStream = it.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    wordList = wordListStream.readBytes().decodeToString().replace("\r", "").split("\n")
                    wordListStream.close()

                    val wordContent = wordBytes.decodeToString()
                    // Splitting "a,,bc" gives ["a", "", "bc"], which sorts to ["", "a", "bc"];
                    // containsSensitiveWord skips the empty entry and tests shorter words first.
                    sensitiveWords = wordContent.split(',').sortedWith(LengthComparator())

                    // Prints how many milliseconds loading took.
                    println(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - startTime))

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        binding().titleText.setOnClickListener(this)

        binding().nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    // 输入内容不为空
                    if (containsSensitiveWord(s)) {
                        Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        binding().nameInput.setText("")
                    }
                }
            }
        })
    }

    override fun onObserve() {

    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.title_text -> {
                // Trimming first makes a whitespace-only name count as empty.
                val realName = binding().nameInput.text.trim().toString()
                val idNumber = binding().idInput.text.trim().toString()

                if (realName.isEmpty()) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }

                if (!IdCardValidator.isValid(idNumber)) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }

                // Disabled before sending so repeated taps don't submit twice; it is enabled again
                // on failure or when the countdown finishes.
                binding().titleText.isClickable = false

                // If the host activity is not a NoBindActivity, the submission stops here.
                val noBindActivity = requireActivity() as? NoBindActivity ?: return

                // When checkAdult returns true for this ID, nothing is sent.
                if (RealNameHelper.checkAdult(idNumber, noBindActivity)) return

                val map = hashMapOf<String, Any?>(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to realName,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to idNumber,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to GlobalInstance.getDeviceId(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to ProConfigs.getMaxSize(),
                )

                val requestBody: RequestBody = RequestBody.create(
                    MediaType.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    GsonHelper.toJson(map)
                )

                // fold takes the failure branch first and the response branch second; each returns
                // its input, typed as Any.
                idCardCase.invoke(requestBody, lifecycleScope) { result ->
                    result.fold<Any>(
                        { e ->
                            handleFailure(e)
                            // Re-enabled at once so the user can retry after a request error.
                            binding().titleText.isClickable = true
                            e
                        },
                        { resp ->
                            resp.message?.showToast()
                            // Reported for every response, whatever its success flag.
                            AnalyticsReporter.reportPair(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            (activity as? NoBindActivity)?.let { currentActivity ->
                                if (RealNameHelper.checkAdult(idNumber, currentActivity)) return@fold resp
                                // Only an explicit true counts as success; false or null starts
                                // the countdown instead.
                                if (resp.success == true) {
                                    lifecycleScope.launch {
                                        // Launched in lifecycleScope, so the callback and pop are
                                        // skipped if that scope is cancelled during the two-second
                                        // wait.
                                        delay(2000)
                                        callback?.back(0)
                                        popFragment()
                                    }
                                } else {
                                    startCountdown(binding().titleText)
                                }
                            }
                            resp
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling stops the timer's callbacks from writing to the title view after the view is
        // destroyed.
        countDownTimer?.cancel()
        // Once this is null, containsSensitiveWord returns false for any input.
        sensitiveWords = null
        super.onDestroyView()
    }

    private fun startCountdown(titleTextView: TextView?) {
        // Cancels any running countdown before starting a new one, so two timers never update the
        // same view.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        val timer = CountdownTimer(titleTextView)
        countDownTimer = timer
        timer.start()
    }

    // 定义一个函数来检查输入内容是否包含敏感词
    private fun containsSensitiveWord(input: CharSequence): Boolean {
        val words = sensitiveWords ?: return false
        for (word in words) {
            // The empty-string check is needed because every CharSequence contains "", which would
            // match any input.
            if (word != "" && input.contains(word)) {
                return true
            }
        }
        return false
    }

    /**
     * Runs for 20000 ms and ticks about every 1000 ms, so the label updates roughly 20 times
     * before onFinish.
     */
    private class CountdownTimer constructor(private val textView: TextView?) :
        CountDownTimer(20000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val time = TimeFormatter.formatSeconds(millisUntilFinished)
            textView.let {
                it?.text = time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * Restores the title view, making it selected and clickable again so the user can
         * resubmit.
         */
        override fun onFinish() {
            textView.let {
                it?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                it?.isSelected = true
                it?.isClickable = true
            }
        }
    }

    /**
     * Returning true consumes the back press; it shows RealNameMinorTips instead of the default
     * back navigation.
     */
    override fun onBackPressed(): Boolean {
        replaceFragment(RealNameMinorTips::class.java.name, { RealNameMinorTips() })
        return true
    }
}
