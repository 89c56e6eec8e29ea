/*
 * Opens the first topic of the topic list JSON through SkipUtil and checks that it leads to
 * TopicDetailActivity. It then builds that activity from the captured intent and waits for the
 * adapter to hold the topic's three news items followed by a comment title row.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.adapter.TopicDeatilAdapter;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Test
    public void topicFromTheTopicListShowsItsNews() throws Exception {
        TestSupport.backend();
        NewsItem topic = TestSupport.firstNews("sctv/special/list.json");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The return value is not checked here, and the next started intent shows where the item
        // led.
        SkipUtil.skipWithNewsItem(list, topic, new HashMap<String, String>());
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), intent.getComponent().getClassName());

        final TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        // The adapter is taken right after setup and filled later, so its count is awaited below.
        final TopicDeatilAdapter adapter = (TopicDeatilAdapter) detail.topic_list.getAdapter();
        // three news of the topic, the comment title
        waitFor(() -> adapter.getItemCount() == 4);
        // The header must show the title of the topic item that was opened.
        assertEquals(topic.getNewsTitle(), detail.topicTitle.getText().toString());
        assertEquals("巴州区中小学秋季运动会开幕", ((NewsItem) adapter.getItem(0)).getNewsTitle());
        // Index 3 is the fourth entry. It follows the news at indexes 0 to 2, so it must be the
        // title row.
        assertEquals(TopicDeatilAdapter.VIEWTYPE_TITLE, adapter.getItemViewType(3));
    }
}
