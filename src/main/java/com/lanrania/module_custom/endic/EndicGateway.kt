/*
 * Wraps the Endic dictionary library: it runs the library's one-time initialization, reads
 * learning statistics and launches the library's screens for each feature. initialize keeps a
 * shared state and a queue of callbacks under a lock, and reports the result to every queued
 * callback on the main thread. open always goes through initialize first. It then checks what each
 * feature needs, such as learned words or a generated daily plan, before starting an activity, and
 * reports any problem as a message through onFailure. openAfterTodayPlanReady races today's record
 * LiveData against a timeout on the same main-thread handler.
 */
package com.lanrania.module_custom.endic

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.valtaza.endic.lib.EnDicModule
import com.valtaza.endic.lib.model.EnDataManager
import com.valtaza.endic.lib.model.bean.DayLearnRec
import com.valtaza.endic.lib.model.db.EnDbHelper
import com.valtaza.endic.lib.ui.FillWordActivity
import com.valtaza.endic.lib.ui.LearnWordActivity
import com.valtaza.endic.lib.ui.LetterActivity
import com.valtaza.endic.lib.ui.ListenTestActivity
import com.valtaza.endic.lib.ui.ListenWordActivity
import com.valtaza.endic.lib.ui.PhoneticCompareActivity
import com.valtaza.endic.lib.ui.PhoneticListActivity
import com.valtaza.endic.lib.ui.RememberWordActivity
import com.valtaza.endic.lib.ui.StaredWordActivity
import com.valtaza.endic.lib.ui.WordListActivity
import com.valtaza.endic.lib.ui.ZwSelWordActivity

object EndicGateway {

    /**
     * Every callback and the plan timeout are posted here, so the code that changes state and
     * starts activities runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read and written only inside synchronized(this). It holds callers only while initialization
     * is in flight.
     */
    private val callbacks = mutableListOf<(Boolean) -> Unit>()
    /**
     * FAILED is treated like IDLE, so a later call retries the library init.
     */
    private var state = State.IDLE

    private enum class State {
        IDLE, LOADING, READY, FAILED
    }

    data class Summary(
        val totalCount: Int,
        val learnedCount: Int,
        val todayLearned: Int,
        val dailyGoal: Int,
        val errorCount: Int,
        val starredCount: Int
    )

    /**
     * title, symbol and description are display text; open's when has a branch for every entry.
     */
    enum class Feature(val title: String, val symbol: String, val description: String) {
        DAILY("每日记单词", "今", "按每日计划继续学习"),
        LEARN("学习单词", "学", "进入单词学习流程"),
        ADJUST_PLAN("修改每日学习单词数", "调", "设置每天的新词数量"),
        CHINESE_CHOICE("中文选词", "中", "看中文选择英文"),
        LISTEN_TEST("听力测试", "听", "听发音完成辨词"),
        FILL_WORD("填空拼写", "拼", "根据提示补全拼写"),
        QUICK_LISTEN("单词速听", "速", "连续播放单词发音"),
        STARRED("我收藏的单词", "藏", "查看 Endic 中已收藏单词"),
        WORD_LIST("单词列表", "词", "浏览完整 Endic 词库"),
        LETTERS("字母表", "Aa", "查看英文字母与发音"),
        PHONETIC_COMPARE("音标对比", "对", "对照相近音标与发音"),
        PHONETIC_LIST("音标列表", "IPA", "查看完整音标与示例")
    }

    // Callbacks queued while loading are all delivered on the main thread once init finishes.
    fun initialize(callback: (Boolean) -> Unit = {}) {
        // Only a caller that finds IDLE or FAILED goes on to call EnDicModule.init; callers
        // arriving during LOADING just wait in the queue.
        synchronized(this) {
            when (state) {
                State.READY -> {
                    // Posted rather than called directly, so the callback always runs on the main
                    // thread, even when init has already succeeded.
                    mainHandler.post { callback(true) }
                    return
                }
                State.LOADING -> {
                    callbacks.add(callback)
                    return
                }
                State.IDLE, State.FAILED -> {
                    callbacks.add(callback)
                    state = State.LOADING
                }
            }
        }
        try {
            // The queue is copied and cleared under the lock but run outside it, so callback code
            // never runs while holding the lock.
            EnDicModule.init { success ->
                mainHandler.post {
                    val pending: List<(Boolean) -> Unit>
                    synchronized(this) {
                        state = if (success) State.READY else State.FAILED
                        pending = callbacks.toList()
                        callbacks.clear()
                    }
                    pending.forEach { it.invoke(success) }
                }
            }
        } catch (_: Throwable) {
            mainHandler.post {
                val pending: List<(Boolean) -> Unit>
                synchronized(this) {
                    state = State.FAILED
                    pending = callbacks.toList()
                    callbacks.clear()
                }
                pending.forEach { it.invoke(false) }
            }
        }
    }

    fun dataManager(): EnDataManager = EnDataManager.getInstance()

    /**
     * Null lists from the data manager count as 0, and a null record gives todayLearned 0.
     */
    fun summary(record: DayLearnRec?): Summary {
        val dm = dataManager()
        val total = EnDbHelper.getTotalCount()
        val learned = dm.allLearnedWords?.size ?: 0
        val todayLearned = record?.learnedWordIdList?.size ?: 0
        // A stored goal of 0 or a negative one is reported as 1, for example everydayCount 0 gives
        // dailyGoal 1.
        val goal = dm.everydayCount.coerceAtLeast(1)
        val errors = dm.errWordIdList?.size ?: 0
        val starred = dm.starWordIdList?.size ?: 0
        return Summary(
            totalCount = total,
            learnedCount = learned,
            todayLearned = todayLearned,
            dailyGoal = goal,
            errorCount = errors,
            starredCount = starred
        )
    }

    /**
     * The value is stored unclamped; only summary applies the minimum of 1.
     */
    fun setDailyGoal(count: Int) {
        dataManager().everydayCount = count
    }

    fun open(
        context: Context,
        feature: Feature,
        onFailure: (String) -> Unit = {}
    ) {
        // All work happens in the init callback, on the main thread. If init failed, no screen is
        // opened.
        initialize { ready ->
            if (!ready) {
                onFailure("Endic 词库准备失败，请稍后重试")
                return@initialize
            }
            // Exceptions thrown while reading data or starting an activity are turned into one
            // generic failure message.
            runCatching {
                when (feature) {
                    Feature.DAILY -> openAfterTodayPlanReady(context, feature, onFailure)
                    Feature.LEARN -> openAfterTodayPlanReady(context, feature, onFailure)
                    Feature.CHINESE_CHOICE -> {
                        // These trainings need at least one learned word; with none, the user gets
                        // a message and no activity starts.
                        if (learnedWordIds().isEmpty()) {
                            onFailure("请先完成今日单词学习，再开始这项训练")
                            return@runCatching
                        }
                        ZwSelWordActivity.start(context, false, null)
                    }
                    Feature.LISTEN_TEST -> {
                        if (learnedWordIds().isEmpty()) {
                            onFailure("请先完成今日单词学习，再开始这项训练")
                            return@runCatching
                        }
                        ListenTestActivity.start(context, false, null)
                    }
                    Feature.FILL_WORD -> {
                        // The fill-word list comes from the library; a null or empty result blocks
                        // the spelling page.
                        val words = dataManager().getFillWordFromAllLearnedWords()
                        if (words.isNullOrEmpty()) {
                            onFailure("请先学习至少一个 4 字母以上的单词，再进行拼写训练")
                        } else {
                            FillWordActivity.start(context, false, null)
                        }
                    }
                    Feature.QUICK_LISTEN -> {
                        if (learnedWordIds().isEmpty()) {
                            onFailure("暂无已学单词，请先完成今日单词学习")
                        } else {
                            context.startActivity(Intent(context, ListenWordActivity::class.java))
                        }
                    }
                    Feature.STARRED -> context.startActivity(Intent(context, StaredWordActivity::class.java))
                    Feature.WORD_LIST -> context.startActivity(Intent(context, WordListActivity::class.java))
                    Feature.LETTERS -> context.startActivity(Intent(context, LetterActivity::class.java))
                    Feature.PHONETIC_COMPARE -> context.startActivity(Intent(context, PhoneticCompareActivity::class.java))
                    Feature.PHONETIC_LIST -> context.startActivity(Intent(context, PhoneticListActivity::class.java))
                    // Nothing opens for this feature here; the goal is changed through
                    // setDailyGoal.
                    Feature.ADJUST_PLAN -> Unit
                }
            }.onFailure {
                onFailure("Endic 页面暂时无法打开，请稍后重试")
            }
        }
    }

    /**
     * A null learned-word list becomes an empty list, so the checks in open treat it as no words
     * learned.
     */
    private fun learnedWordIds(): List<Int> = dataManager().allLearnedWords?.map { it.id } ?: emptyList()

    // Waits up to 4 seconds for today's plan to be generated before opening the plan page.
    private fun openAfterTodayPlanReady(
        context: Context,
        feature: Feature,
        onFailure: (String) -> Unit
    ) {
        val liveData = dataManager().getTodayLearnRec()
        val current = liveData.value?.needLearnWordIdList
        // If today's plan already has word ids, the page opens at once without observing.
        if (!current.isNullOrEmpty()) {
            launchPlanPage(context, feature)
            return
        }

        // finished makes sure only one outcome happens, either the launch or the timeout message.
        // Both sides run on the main thread, so a plain var is enough.
        var finished = false
        // lateinit lets the timeout Runnable, built first, remove the observer that is created
        // after it.
        lateinit var observer: Observer<DayLearnRec>
        val timeoutRunnable = Runnable {
            if (finished) return@Runnable
            finished = true
            liveData.removeObserver(observer)
            onFailure("今日单词计划仍在生成，请稍后再试")
        }
        // Records with a null or empty plan are ignored, and the observer keeps waiting.
        observer = Observer { record ->
            if (finished) return@Observer
            val todayPlan = record.needLearnWordIdList
            if (!todayPlan.isNullOrEmpty()) {
                finished = true
                mainHandler.removeCallbacks(timeoutRunnable)
                liveData.removeObserver(observer)
                launchPlanPage(context, feature)
            }
        }
        // observeForever needs the main thread, which holds because open calls this from the
        // posted init callback. It also delivers the current value at once if one is set.
        liveData.observeForever(observer)
        // After 4000 ms without a non-empty plan, the timeout removes the observer and reports
        // failure.
        mainHandler.postDelayed(timeoutRunnable, 4000L)
    }

    /**
     * DAILY opens RememberWordActivity; LEARN, the only other caller, opens LearnWordActivity.
     */
    private fun launchPlanPage(context: Context, feature: Feature) {
        if (feature == Feature.DAILY) {
            context.startActivity(Intent(context, RememberWordActivity::class.java))
        } else {
            LearnWordActivity.start(context, false, null)
        }
    }
}
