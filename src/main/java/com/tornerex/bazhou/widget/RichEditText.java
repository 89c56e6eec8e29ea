/*
 * A vertical layout holds an EditText above a row of two tool buttons, which pass 1 (picture) or 2
 * (video) to the listener so the page can pick a file. The page then calls pushImage or pushVideo.
 * These upload the file and insert at the cursor a one-character ImageSpan placeholder whose
 * source is the resulting URL. getText walks those spans in text order to write HTML. setText
 * reverses that by rewriting video tags as img tags before Html.fromHtml. VIDEO_PREFIX on a span's
 * source is the one marker every direction uses to tell a video from a picture.
 */
package com.tornerex.bazhou.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briberen.generalibrary.utils.UrlUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * 图文编辑框：文字中可插入图片和视频（先上传，再在光标处插入），内容以HTML读写。
 * 下方的“插入图片”“插入视频”按 OnViewClickListener 报告 1 和 2，由页面去选文件。
 */
public class RichEditText extends LinearLayout {

    public interface OnViewClickListener<T> {
        void itemClick(View view, T t);
    }

    private static final String VIDEO_PREFIX = "video:";
    private final EditText editText;
    /**
     * May stay null, in which case taps on the tool buttons do nothing.
     */
    private OnViewClickListener<Integer> onViewClickListener;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(5);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout tools = new LinearLayout(context);
        tools.setOrientation(HORIZONTAL);
        tools.addView(toolButton(context, "插入图片", 1));
        tools.addView(toolButton(context, "插入视频", 2));
        addView(tools, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * what is final so each button's anonymous listener keeps its own code, 1 or 2, and reports
     * that code with the tapped view.
     */
    private TextView toolButton(Context context, String text, final int what) {
        TextView button = new TextView(context);
        button.setText(text);
        // 8 dp converted to pixels, e.g. density 2.0 gives 16 px of padding on every side.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.itemClick(v, what);
                }
            }
        });
        return button;
    }

    public void setOnViewClickListener(OnViewClickListener<Integer> onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Uploads the picture at path, then puts it at the cursor. The editor shows every picture
     * and video as a block as wide as itself, so width is not needed.
     */
    public void pushImage(String owner, String path, int width) {
        // Only one path is sent, but the answer's images array is read whole, so every returned
        // entry gets inserted.
        NetUtils.getNetAdapter().uploadImages1(owner, Collections.singletonList(path), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                JsonArray images = result == null ? null : result.getImages();
                // A missing result or an empty list goes through onError, so the user sees the
                // same failure toast as for a network error.
                if (images == null || images.size() == 0) {
                    onError(null, null);
                    return;
                }
                // Each insert moves the cursor past its placeholder, so several returned pictures
                // land one after another in the order returned.
                for (JsonElement image : images) {
                    insert(UrlUtils.linkUrls(Constances.HOST, image.getAsJsonObject().get("imageUrl").getAsString()));
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                // The base handling runs first; the toast is added on top of it.
                super.onError(throwable, errorMsg);
                Toast.makeText(getContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads the video at path, then puts it at the cursor.
     */
    public void pushVideo(String owner, String path, int width) {
        NetUtils.getNetAdapter().uploadVideo(owner, path, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                // A missing or empty videoUrl counts as a failed upload.
                if (result == null || TextUtils.isEmpty(result.getVideoUrl())) {
                    onError(null, null);
                    return;
                }
                // The prefix is what later makes the placeholder black and getText write a video
                // tag.
                insert(VIDEO_PREFIX + UrlUtils.linkUrls(Constances.HOST, result.getVideoUrl()));
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                Toast.makeText(getContext(), "视频上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void insert(String source) {
        // U+FFFC is the single character the ImageSpan covers. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // typed right before or after it from being pulled into the span.
        SpannableString span = new SpannableString("\uFFFC");
        span.setSpan(new ImageSpan(placeholder(source.startsWith(VIDEO_PREFIX)), source), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getText();
        // getSelectionStart is -1 when the field has no cursor, so the clamp inserts at the start
        // instead of throwing. With a selected range, the insert goes at its start and nothing is
        // replaced.
        int start = Math.max(editText.getSelectionStart(), 0);
        text.insert(start, span);
        // The cursor goes past the new placeholder so the next insert follows it.
        editText.setSelection(start + 1);
    }

    /**
     * A block standing for a picture (grey) or a video (black) in the editor.
     */
    private Drawable placeholder(boolean isVideo) {
        // getWidth is 0 before layout, hence the 200 dp floor. The height is 9/16 of the width,
        // e.g. 1080 px wide gives 1080*9/16 = 607 px high after integer division.
        int w = Math.max(getWidth(), (int) (200 * getResources().getDisplayMetrics().density));
        Drawable drawable = new ColorDrawable(isVideo ? Color.BLACK : Color.LTGRAY);
        drawable.setBounds(0, 0, w, w * 9 / 16);
        return drawable;
    }

    /**
     * The content as HTML: text (line breaks as &lt;br/&gt;), pictures as &lt;img&gt;, videos as
     * &lt;video&gt;.
     */
    public String getText() {
        Editable text = editText.getText();
        // getSpans gives no promise of text order, so the spans are sorted by start position
        // before the text between them is cut out.
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        final Editable sorted = text;
        Arrays.sort(spans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                // Span starts lie within the text length, so this subtraction cannot overflow.
                return sorted.getSpanStart(a) - sorted.getSpanStart(b);
            }
        });
        StringBuilder html = new StringBuilder();
        int index = 0;
        for (ImageSpan span : spans) {
            int start = text.getSpanStart(span);
            // The plain text between the end of the previous span and the start of this one, or
            // from 0 for the first span.
            appendText(html, text.subSequence(index, start));
            String source = span.getSource();
            // A span with a null source adds no tag, but its character is still skipped because
            // index moves to its end.
            if (source != null && source.startsWith(VIDEO_PREFIX)) {
                html.append("<video src=\"").append(TextUtils.htmlEncode(source.substring(VIDEO_PREFIX.length())))
                        .append("\" controls=\"controls\"></video>");
            } else if (source != null) {
                html.append("<img src=\"").append(TextUtils.htmlEncode(source)).append("\"/>");
            }
            index = text.getSpanEnd(span);
        }
        // The text after the last span, or the whole text when there are no spans.
        appendText(html, text.subSequence(index, text.length()));
        return html.toString();
    }

    private static void appendText(StringBuilder html, CharSequence text) {
        html.append(TextUtils.htmlEncode(text.toString().replace("\uFFFC", "")).replace("  ", " \u00A0")
                .replaceAll("(?m)^ ", "\u00A0").replace("\n", "<br/>"));
    }

    /**
     * Shows HTML made by getText (or plain text) for editing.
     */
    public void setText(String html) {
        // Null or empty input clears the field.
        if (TextUtils.isEmpty(html)) {
            editText.setText("");
            return;
        }
        // Each video element with a src attribute and only whitespace before its closing tag
        // becomes a prefixed img tag. Html.fromHtml then makes it an ImageSpan whose source still
        // carries the prefix, so a later getText writes a video tag again.
        String withVideos = html.replaceAll("<video[^>]*?src=\"([^\"]*)\"[^>]*>\\s*</video>", "<img src=\"" + VIDEO_PREFIX + "$1\"/>");
        Spanned spanned = Html.fromHtml(withVideos, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Only a local placeholder is returned for each img source; no picture or video is
                // loaded.
                return placeholder(source != null && source.startsWith(VIDEO_PREFIX));
            }
        }, null);
        editText.setText(spanned);
    }
}
