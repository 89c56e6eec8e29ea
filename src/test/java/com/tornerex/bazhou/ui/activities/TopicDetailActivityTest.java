package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.TopicDeatilAdapter;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.utils.ListTypeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import static com.tornerex.bazhou.ui.activities.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Test
    public void topicFromTheTopicListShowsItsNews() throws Exception {
        ScreenTestSupport.backend();
        final NewsItem[] topic = new NewsItem[1];
        NetUtils.getNetAdapter().getNewsPage("", "sctv/special/list.json", 0, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem()) {
            @Override
            public void onSuc(List<NewsItem> list) {
                topic[0] = list.get(0);
            }
        });
        waitFor(() -> topic[0] != null);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SkipUtil.skipWithNewsItem(list, topic[0], new HashMap<String, String>());
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), intent.getComponent().getClassName());

        final TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        final TopicDeatilAdapter adapter = (TopicDeatilAdapter) detail.topic_list.getAdapter();
        // three news of the topic, the comment title
        waitFor(() -> adapter.getItemCount() == 4);
        assertEquals(topic[0].getNewsTitle(), detail.topicTitle.getText().toString());
        assertEquals("巴州区中小学秋季运动会开幕", ((NewsItem) adapter.getItem(0)).getNewsTitle());
        assertEquals(TopicDeatilAdapter.VIEWTYPE_TITLE, adapter.getItemViewType(3));
    }
}
