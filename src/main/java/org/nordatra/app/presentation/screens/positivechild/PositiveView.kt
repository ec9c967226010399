/*
 * Lays out tappable balls that split an award total, then scrolls the whole layout up the screen
 * at a steady speed. setup places the balls in rows using two edge cursors, rightPoint and
 * leftPoint, and sizes the layout to the lowest cursor. startScroll moves the layout from below
 * the screen to above it. Once every ball has left the top, refill rebuilds the layout from the
 * awards still on screen and scrolls again. A tapped ball is removed, plays a random sound and
 * reports its awards, and collect reports whatever is left untapped.
 */
package org.nordatra.app.presentation.screens.positivechild

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.core.view.children
import unnamed.BallSounds
import unnamed.BallView
import java.security.SecureRandom
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PositiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each cursor holds an x bound for the current row and a y that marks the bottom of the balls
     * already placed on that side; setup resets both.
     */
    private var rightPoint: Point = Point()
    private var leftPoint: Point = Point()
    private val random = SecureRandom()

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    private val ballResIds = arrayOf(BallSounds.first, BallSounds.second, BallSounds.third, BallSounds.fourth, BallSounds.fifth)
    private val offsetsDp = arrayOf(30, 15, -10, 20, 10)
    private val gapsDp = arrayOf(25, 30, 15, 40, 45)
    private val handler = Handler()
    private var isAnimating = false
    private val location = IntArray(2)

    var callback: Listener? = null

    /**
     * Returning true consumes every touch on the container itself.
     */
    override fun onTouchEvent(event: MotionEvent?) = true

    private fun addBall(awards: Int) {
        val ball = BallView(context)
        ball.setTapListener(this::onBallRemoved)
        ball.awards = awards
        placeBall(ball)
    }

    // Puts the ball under the higher of the two edge points; when the row is full, starts a new one below
    private fun findBallPosition(ball: BallView, backward: Boolean): Pair<Int, Int> {
        // Roughly one placement in five extends the usable span past a screen edge by
        // extraBottomShift.
        val shouldShiftPointLeft = random.nextInt(5) == 0
        val ballSize = ball.size
        var right = screenWidth

        val left: Int
        val extraBottomShift = dpToPx(offsetsDp.get(random.nextInt(offsetsDp.size)))
        val gap = dpToPx(gapsDp.get(random.nextInt(gapsDp.size)))

        // minYPoint returns one of its two argument objects, so changing mainPoint below moves
        // that cursor. On equal y, the first argument is chosen.
        val mainPoint = if (backward) minYPoint(rightPoint, leftPoint) else minYPoint(leftPoint, rightPoint)
        if (mainPoint == rightPoint) {
            left = if (shouldShiftPointLeft) -extraBottomShift else 0
            right = mainPoint.x
        } else {
            left = if (shouldShiftPointLeft && mainPoint.x == 0) -extraBottomShift else mainPoint.x
            if (shouldShiftPointLeft) right += extraBottomShift
        }

        // The span must fit the ball plus a gap on each side. For example, with right 1080, left
        // 0, ball 200 and gap 60: 1080 > 320, so backward puts the ball at x 60, and both cursors'
        // x become 320.
        return if (right - left > ballSize + 2 * gap) {
            val newLeft = left + gap
            val newTop = mainPoint.y + gap
            val ballLeft = if (backward) newLeft else right - abs(newLeft) - ballSize
            mainPoint.y = mainPoint.y + gap + ballSize
            rightPoint.x = if (backward) ballLeft + ballSize + gap else ballLeft
            leftPoint.x = rightPoint.x
            Pair(
                ballLeft,
                newTop
            )
        } else {
            // When the row is full, both cursors move to the lower of the two y values, and
            // placement retries on a fresh row.
            val shiftPointLeft = mainPoint == rightPoint
            val topY = max(rightPoint.y, leftPoint.y)
            rightPoint.set(screenWidth, topY)
            leftPoint.set(0, topY)
            findBallPosition(ball, shiftPointLeft)
        }
    }

    /**
     * At 480 dpi the factor is 3, so 30 dp becomes 90 px.
     */
    private fun dpToPx(dp: Int) = (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()

    private fun maxYPoint(a: Point, b: Point) = if (a.y > b.y) a else b

    private fun minYPoint(a: Point, b: Point) = if (a.y > b.y) b else a

    private fun playRandomSound() {
        val index = random.nextInt(ballResIds.size)
        // Each sound gets its own MediaPlayer, which releases itself when playback completes.
        MediaPlayer.create(context, ballResIds[index]).run {
            start()
            setOnCompletionListener(MediaPlayer::release)
        }
    }

    private fun placeBall(ball: BallView) {
        val (margin, top) = findBallPosition(ball, true)
        addView(ball, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            marginStart = margin
            topMargin = top
        })
    }

    private fun onBallRemoved(ball: BallView) {
        removeView(ball)
        playRandomSound()
        callback?.onBallTapped(ball.awards)
        // When the last ball is removed, the scroll and any pending refill stop before the
        // listener hears that all balls are gone.
        if (childCount == 0) {
            stopAnimations()
            callback?.onAllBallsRemoved()
        }
    }

    private fun refill() {
        // stopAnimations clears isAnimating, which lets the startScroll call below run again.
        stopAnimations()

        // Children that are not BallView count as zero awards.
        val awards = children.map { it as? BallView }.sumBy { it?.awards ?: 0 }
        removeAllViews()
        setup(awards)
        startScroll()
    }

    fun startScroll() {
        if (isAnimating) return

        val (_, y) = maxYPoint(rightPoint, leftPoint)
        // The travel time is derived from at least 1.5 screen heights at 80 dp per second. For
        // example, 2880 px at 240 px per dp-80 gives 12000 ms.
        val startY = max(y, (screenHeight * 1.5).toInt())
        val time = (startY * 1000) / dpToPx(80)

        var refillPerform = false

        // With zero duration, the layout jumps straight to just below the screen before the
        // visible scroll starts.
        animate()
            .translationY(screenHeight.toFloat())
            .setDuration(0)
            .start()

        animate()
            .translationY(-(y + screenHeight).toFloat())
            .setDuration(time.toLong())
            .setInterpolator(LinearInterpolator())
            .setUpdateListener {
                // If any child's bottom edge is still below the top of the screen, this frame does
                // nothing.
                children.forEach {
                    it.getLocationOnScreen(location)
                    if (location[1] + it.height > 0) {
                        // View is visible
                        return@setUpdateListener
                    }
                }
                // The flag makes refill post only once per scroll, 300 ms after the last ball has
                // left.
                if (!refillPerform) {
                    handler.postDelayed(this::refill, 300)
                    refillPerform = true
                }
            }
            .start()

        // This guard stops a second call from restarting a scroll that is already running.
        isAnimating = true
    }

    private fun setParentHeight(height: Int) {
        layoutParams = layoutParams.apply {
            this.height = height
        }
    }

    private fun stopAnimations() {
        animate().cancel()
        // Removing every callback also cancels a refill that is waiting to run.
        handler.removeCallbacksAndMessages(null)
        isAnimating = false
    }

    fun collect() {
        stopAnimations()

        val awards = children.map { it as? BallView }.sumBy { it?.awards ?: 0 }
        callback?.onCollected(awards)
        removeAllViews()
    }

    fun setup(awards: Int) {
        rightPoint.set(screenWidth, 0)
        leftPoint.set(0, 0)

        val awardsList = ArrayList<Int>()
        // At most MAX_BALLS balls are made; awards must be at least 1, otherwise ballCount is zero
        // for the divisions below.
        val ballCount = min(awards, MAX_BALLS)
        val awardsPerBall = awards / ballCount
        val remainder = awards % ballCount

        for(i in 0 until ballCount) {
            // The last ball takes the remainder. For example, 30 awards give 12 balls of 2, with
            // the last one holding 8; the shuffle then mixes up its position.
            awardsList += if (i == ballCount - 1) awardsPerBall + remainder else awardsPerBall
        }
        awardsList.shuffle()
        awardsList.forEach(this::addBall)

        val (_, y) = maxYPoint(rightPoint, leftPoint)
        // After placing, the lowest cursor's y is the content height.
        setParentHeight(y)
    }

    interface Listener {
        fun onAllBallsRemoved()

        fun onBallTapped(awards: Int)

        /**
         * The argument is the sum of awards on the balls that were never tapped.
         */
        fun onCollected(untouchedAwards: Int)
    }

    companion object {
        const val MAX_BALLS = 12
    }

}
