/*
 * Builds consent-line spans whose tappable titles open WebViewActivity with a document address and
 * a page title in the "URL" and "title" extras. initProtocolView assembles a full sentence into a
 * TextView. The append helpers each add one title to a builder the caller passes in, in link blue
 * or, in the near-black variants, also bold and underlined. Taps only register when the TextView
 * uses LinkMovementMethod, which initProtocolView sets and other callers must set themselves.
 */
package com.norveza.lazycat.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.norveza.lazycat.ui.activity.WebViewActivity

object ProtocolRender {

    fun initProtocolView(tv: TextView) {
        val ctx = tv.context
        tv.text = SpannableStringBuilder().apply {
            append("我已阅读并同意")
            appendUserProtocolSpan(ctx,this)
            append("和")
            appendPrivateProtocolSpan(ctx, this)
        }
        // Without LinkMovementMethod the clickable spans still draw, but taps on them are ignored.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun appendUserProtocolSpan(context: Context, ssb: SpannableStringBuilder) {
        // append with a span attaches it to exactly the appended title. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps later appends, such as the 和 in initProtocolView, outside the clickable range.
        ssb.append("《服务协议》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("URL",
                                "http://cdn.app.example/%E6%87%92%E7%8C%AB%E6%B8%85%E5%8D%95%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
                            .putExtra("title", "用户服务协议")
                    )

                }

                // Not calling super replaces ClickableSpan's default link styling, so only the
                // color changes and no underline is drawn.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#456FF9")
                }
            },Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun appendPrivateProtocolSpan(context: Context, ssb: SpannableStringBuilder) {
        ssb.append("《用户隐私协议政策》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("URL", "http://cdn.app.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html")
                            .putExtra("title", "用户隐私协议政策")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#456FF9")
                }
            },Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The bold and underline here come from separate spans added after the append, not from
     * updateDrawState.
     */
    fun appendThirdPermissionListSpan(context: Context, ssb: SpannableStringBuilder) {
        ssb.append("《第三方共享清单》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("URL", "http://cdn.app.example/%E7%AC%AC%E4%B8%89%E6%96%B9%E5%85%B1%E4%BA%AB%E6%B8%85%E5%8D%95.html")
                            .putExtra("title", "《第三方共享清单》")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#1A1A1A")
                }
            },Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The offsets count back from the end of the builder, so they must equal the title length:
        // 《第三方共享清单》 is 9 characters, so the styling covers only that title.
        ssb.setSpan(StyleSpan(Typeface.BOLD), ssb.length - 9, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(UnderlineSpan(), ssb.length - 9, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    /**
     * Opens the same page as appendUserProtocolSpan, but is drawn near-black with bold and
     * underline instead of link blue.
     */
    fun appendUserProtocolSpan2(context: Context, ssb: SpannableStringBuilder) {
        ssb.append("《服务协议》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("URL",
                                "http://cdn.app.example/%E6%87%92%E7%8C%AB%E6%B8%85%E5%8D%95%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
                            .putExtra("title", "用户服务协议")
                    )

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#1A1A1A")
                }
            },Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 6 is the length of 《服务协议》; if that title text changes, this offset has to change with
        // it.
        ssb.setSpan(StyleSpan(Typeface.BOLD), ssb.length - 6, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(UnderlineSpan(), ssb.length - 6, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Opens the same page as appendPrivateProtocolSpan, but passes the title with its book-title
     * marks and uses near-black bold underlined styling.
     */
    fun appendPrivateProtocolSpan2(context: Context, ssb: SpannableStringBuilder) {
        ssb.append("《用户隐私协议政策》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("URL", "http://cdn.app.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html")
                            .putExtra("title", "《用户隐私协议政策》")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#1A1A1A")
                }
            },Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 10 is the length of 《用户隐私协议政策》, so only the title just appended is styled.
        ssb.setSpan(StyleSpan(Typeface.BOLD), ssb.length - 10, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(UnderlineSpan(), ssb.length - 10, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
