/*
 * A text view that turns plain strings with bracket markup into styled text, loads fonts from
 * assets, clamps its measured size, and acts as a Checkable. Each String passed to setText goes
 * through the following steps. applyMarkup rewrites bracket tags and line breaks into HTML-like
 * tags. Html.fromHtml parses the result and calls tagHandler for the custom tags, so they become
 * spans. Bold StyleSpans are then replaced with a span using the bold font file, by reading the
 * builder's private span array through spansField. The markup map, the reflected field, the font
 * list and the typeface cache are static, so every instance shares them, and AppButton uses the
 * same font list and loader.
 */
package org.nordatra.uikit.child.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.xml.sax.XMLReader;

import unnamed.ColorIds;
import unnamed.ContextColors;
import unnamed.CustomTypefaceSpan;
import unnamed.HtmlSpans;
import unnamed.Logger2;
import unnamed.Styleable;

public class AppTextView extends AppCompatTextView implements Checkable {

    // region internal classes

    static final class MediumTag {}
    /**
     * These empty classes only serve as marker objects and type tokens: an instance goes to
     * HtmlSpans.start at an opening tag, and the class goes to HtmlSpans.end at the closing tag.
     */
    static final class StrikeTag {}
    static final class UnderlineTag {}
    static final class BlueBaseTag {}

    /**
     * Adds strike-through to the paint for the covered text. As an UpdateAppearance it changes
     * only how the text is drawn, not its measured size.
     */
    static class StrikeThroughSpan extends CharacterStyle implements UpdateAppearance {
        @Override
        public void updateDrawState(TextPaint p) {
            p.setStrikeThruText(true);
        }
    }

    /**
     * Used for [l] text: it turns underlining on and also sets the paint color, so both the glyphs
     * and the underline take the given color.
     */
    static class UnderlineColorSpan extends CharacterStyle implements UpdateAppearance {
        int color;

        public UnderlineColorSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(color);
        }
    }

    // endregion

    // region static tricks

    static Map<String, String> markupReplacements = new HashMap<>();

    /**
     * Reflected handle to SpannableStringBuilder's private mSpans field. It stays null if the
     * lookup fails, and setText checks for that before swapping bold spans.
     */
    static Field spansField;

    /**
     * Runs each regex in markupReplacements over the whole string with replaceAll; for example,
     * "[b]Hi[/b]" becomes "<b>Hi</b>". Iteration follows HashMap order, which is not the order of
     * insertion.
     */
    public static String applyMarkup(final String source) {
        String result = source;

        final Set<Map.Entry<String, String>> entrySet = markupReplacements.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            final String regex = entry.getKey().toString();
            final String replacement = entry.getValue().toString();

            result = result.replaceAll(regex, replacement);
        }

        return result;
    }

    static {
        markupReplacements.put("(\r\n|\r|\n|\n\r)", "<br/>");
        // The (?s) flag lets a tagged span cross line breaks, and (?i) accepts [B] as well as [b].
        // The lazy .+? stops at the first closing tag and needs at least one character, so
        // "[b][/b]" stays as literal text.
        markupReplacements.put("(?si)\\[b\\](.+?)\\[/b\\]", "<b>$1</b>");
        markupReplacements.put("(?si)\\[s\\](.+?)\\[/s\\]", "<strike>$1</strike>");
        markupReplacements.put("(?si)\\[m\\](.+?)\\[/m\\]", "<medium>$1</medium>");
        markupReplacements.put("(?si)\\[u\\](.+?)\\[/u\\]", "<u>$1</u>");
        markupReplacements.put("(?si)\\[l\\](.+?)\\[/l\\]", "<l>$1</l>");
        markupReplacements.put("(?si)\\[blue_base\\](.+?)\\[/blue_base\\]", "<blue_base>$1</blue_base>");

        try {
            // Looked up once for the class. A failure is only logged.
            spansField = SpannableStringBuilder.class.getDeclaredField("mSpans");
            spansField.setAccessible(true);
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Successfully loaded typefaces, keyed by file name. Failed loads are never stored.
     */
    static HashMap<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * List positions are what the integer font attribute selects, and getBoldTypeface and
     * getMediumTypeface also depend on them (index 4 and index 1). Reordering this list changes
     * which font existing layouts get.
     */
    public static ArrayList<String> fontFiles = new ArrayList<>();
    static {
        fontFiles.add("Roboto-Regular.ttf");
        fontFiles.add("Roboto-Medium.ttf");
        fontFiles.add("Roboto-LightItalic.ttf");
        fontFiles.add("Roboto-Light.ttf");
        fontFiles.add("Roboto-Bold.ttf");
        fontFiles.add("RobotoMono-Light.ttf");
        fontFiles.add("RobotoMono-Regular.ttf");
        fontFiles.add("AmaticSC-Bold.ttf");
        fontFiles.add("AmaticSC-Regular.ttf");
    }

    /**
     * A cache hit returns at once. Otherwise the font is created from assets under "fonts/". If
     * that throws, the error is logged and Typeface.DEFAULT is returned without caching, so the
     * same missing file is tried again on the next call.
     */
    public static Typeface loadTypeface(final Context context, String file) {
        Typeface tf = typefaceCache.get(file);
        if(tf != null)
            return  tf;

        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + file);
        } catch (Exception e) {
            Logger2.tag("AppTextView").error(e, "Typeface load error");
        }

        if(tf != null) {
            typefaceCache.put(file, tf);
            return tf;
        }

        return Typeface.DEFAULT;
    }

    public static Typeface getBoldTypeface(final Context context) {
        // Index 4 in fontFiles is Roboto-Bold.ttf.
        return loadTypeface(context, fontFiles.get(4));
    }


    public static Typeface getMediumTypeface(final Context context) {
        // Index 1 in fontFiles is Roboto-Medium.ttf.
        return loadTypeface(context, fontFiles.get(1));
    }

    // endregion

    // region fields

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    /**
     * Checked flag. onCreateDrawableState turns it into android.R.attr.state_checked for
     * state-list drawables.
     */
    private boolean checked;

    /**
     * maxWidth, maxHeight and minHeight are in pixels, and 0 means the attribute was not set.
     */
    int maxWidth;
    int maxHeight;
    int minHeight;
    /**
     * Color for [l] spans, taken from the linkColor attribute or the defaultLink color.
     */
    int linkColor;

    /**
     * Html.fromHtml calls this for the tags it passes on. "medium" and "strike" are matched
     * ignoring case, while "l" and "blue_base" must match exactly. At a closing tag, the marker
     * class and the span to apply go to HtmlSpans.end.
     */
    Html.TagHandler tagHandler = new Html.TagHandler() {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if ("medium".equalsIgnoreCase(tag)) {
                if (opening) {
                    HtmlSpans.start(output, new MediumTag());
                } else {
                    HtmlSpans.end(output, MediumTag.class, new CustomTypefaceSpan(getMediumTypeface(getContext())));
                }

            } else if ("strike".equalsIgnoreCase(tag)) {
                if (opening) {
                    HtmlSpans.start(output, new StrikeTag());
                } else {
                    HtmlSpans.end(output, StrikeTag.class, new StrikeThroughSpan());
                }

            } else if ("l".equals(tag)) {
                if (opening) {
                    HtmlSpans.start(output, new UnderlineTag());
                } else {
                    HtmlSpans.end(output, UnderlineTag.class, new UnderlineColorSpan(linkColor));
                }

            } else if ("blue_base".equals(tag)) {
                if (opening) {
                    HtmlSpans.start(output, new BlueBaseTag());
                } else {
                    // The blueBase color is looked up from resources each time a closing tag is
                    // handled.
                    HtmlSpans.end(output, BlueBaseTag.class, new ForegroundColorSpan(getResources().getColor(ColorIds.blueBase)));
                }
            }
        }
    };

    // endregion

    // region constructors

    public AppTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AppTextView);

        // An out-of-range index makes ArrayList.get throw while the view is being inflated.
        int font = a.getInt(Styleable.AppTextView_font, -1);
        if(font >= 0) {
            setTypeface(loadTypeface(context, fontFiles.get(font)));
        }

        maxWidth = a.getDimensionPixelSize(Styleable.AppTextView_maxWidth, 0);
        maxHeight = a.getDimensionPixelSize(Styleable.AppTextView_maxHeight, 0);
        minHeight = a.getDimensionPixelSize(Styleable.AppTextView_minHeight, 0);

        int defaultLinkColor = ContextColors.getColor(context, ColorIds.defaultLink);
        linkColor = a.getColor(Styleable.AppTextView_linkColor, defaultLinkColor);

        // The check compares against maxHeight even when it is 0, so a positive minHeight without
        // a maxHeight at least as large throws. For example, minHeight 10 with no maxHeight fails.
        if(minHeight > maxHeight) throw new IllegalArgumentException("minHeight is more than maxHeight!");

        if(a.getBoolean(Styleable.AppTextView_underline, false)) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        // The attribute text goes through the overridden setText, so bracket markup works in XML.
        // An empty string is skipped.
        final String text = a.getString(Styleable.AppTextView_text);
        if(text != null && text.length() > 0) {
            setText(text);
        }

        a.recycle();
    }

    // endregion

    // region overrides

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When neither maxWidth nor maxHeight is set, the specs pass through unchanged; minHeight
        // alone cannot reach this point because the constructor check rejects it.
        if((maxWidth == 0) && (maxHeight == 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int finalWidthMeasureSpec = widthMeasureSpec;
            int finalHeightMeasureSpec = heightMeasureSpec;

            if (maxWidth > 0) {
                final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
                // Width is capped the same way as in AppButton: the smaller size with the same
                // mode, or AT_MOST maxWidth when the parent gives no limit.
                if (widthMode != MeasureSpec.UNSPECIFIED) {
                    finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                            Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), widthMode
                    );
                } else {
                    finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                }
            }

            if(maxHeight > 0) {
                final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                if (heightMode != MeasureSpec.UNSPECIFIED) {
                    // Clamps the height between the two limits. For example, EXACTLY 50 with
                    // maxHeight 200 and minHeight 80 gives min(50, 200) = 50, then max(50, 80) =
                    // 80, so the spec becomes EXACTLY 80.
                    int newHeight = Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
                    if(minHeight > 0) {
                        newHeight = Math.max(newHeight, minHeight);
                    }

                    finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, heightMode);
                } else {
                    // With no parent limit, only the maximum applies, as AT_MOST maxHeight;
                    // minHeight is not enforced here.
                    finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                }
            } else if(minHeight > 0) {
                final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                if (heightMode != MeasureSpec.UNSPECIFIED) {
                    finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            Math.max(MeasureSpec.getSize(heightMeasureSpec), minHeight),
                            heightMode
                    );
                }
            }


            super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes the drawable state only when the value actually changes.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only String values are converted; Spanned text and other CharSequences pass through as
        // given, and the layout editor preview skips conversion. Because a converted string is
        // parsed as HTML, a literal '<' or '&' in it is read as markup.
        if (!isInEditMode() && text instanceof String) {
            text = applyMarkup((String) text);
            text = Html.fromHtml((String) text, null, tagHandler);

            // The bold swap runs only when the reflected field exists and fromHtml returned a
            // SpannableStringBuilder.
            if(spansField != null && text instanceof SpannableStringBuilder) {
                final SpannableStringBuilder tmp = (SpannableStringBuilder)text;

                // Any exception during the swap is swallowed. Spans already swapped keep the bold
                // font, and the text is still set below.
                try {
                    // replace bold style spans with the bold font
                    final Object[] spans = (Object[]) spansField.get(text);
                    for (int l = 0; l < spans.length; l++) {
                        final Object so = spans[l];
                        if (so instanceof StyleSpan) {
                            // Only spans whose style is exactly BOLD are replaced. The new span
                            // reuses the old start, end and flags, so it covers the same
                            // characters.
                            if (((StyleSpan) so).getStyle() == Typeface.BOLD) {
                                final int spanStart = tmp.getSpanStart(so);
                                final int spanEnd = tmp.getSpanEnd(so);
                                final int spanFlags = tmp.getSpanFlags(so);
                                tmp.removeSpan(so);
                                tmp.setSpan(new CustomTypefaceSpan(getBoldTypeface(getContext())), spanStart, spanEnd, spanFlags);

                                l = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        super.setText(text, type);
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so the drawable state refreshes as well.
        setChecked(!checked);
    }

    // endregion
}
