/*
 * Draws a page-shaped card: a rounded rectangle with two triangular folds meeting at the top
 * centre and a thin spine line running from the fold tip to the bottom. onSizeChanged computes all
 * the geometry once per size, and onDraw only paints it.
 */
package com.lanrania.module_custom.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.lanrania.module_custom.R

class BookTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * The main card fill, and the colour of the rounded rectangle that sits under everything else.
     */
    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.roots_action)
    }
    /**
     * Both fold triangles share this paint and are drawn over the card fill.
     */
    private val foldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.roots_brand)
    }
    /**
     * The spine is semi-transparent white, and its width is one density unit, which is 1dp.
     */
    private val spinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(190, 255, 255, 255)
        strokeWidth = resources.displayMetrics.density
    }
    private val pageBounds = RectF()
    private val leftFold = Path()
    private val rightFold = Path()
    private var center = 0f
    private var foldDepth = 0f

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        pageBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        center = width / 2f
        // The fold depth is 20dp. For example, with width 300px and density 2, center is 150 and
        // foldDepth is 40, so the left fold is the triangle (0,0), (150,40), (150,0).
        foldDepth = 20f * resources.displayMetrics.density

        // The paths are reset before being rebuilt, because otherwise each size change would
        // append another triangle to the old one.
        leftFold.reset()
        leftFold.moveTo(0f, 0f)
        leftFold.lineTo(center, foldDepth)
        leftFold.lineTo(center, 0f)
        leftFold.close()

        rightFold.reset()
        rightFold.moveTo(center, 0f)
        rightFold.lineTo(center, foldDepth)
        // This mirrors the left fold, running from the centre tip back up to the top-right corner.
        rightFold.lineTo(width.toFloat(), 0f)
        rightFold.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The corner radius is recomputed on every draw, and it equals the 20dp fold depth.
        val radius = 20f * resources.displayMetrics.density
        canvas.drawRoundRect(pageBounds, radius, radius, pagePaint)
        canvas.drawPath(leftFold, foldPaint)
        canvas.drawPath(rightFold, foldPaint)
        // The spine starts at foldDepth, so it begins exactly where the two fold triangles meet.
        canvas.drawLine(center, foldDepth, center, height.toFloat(), spinePaint)
    }
}
