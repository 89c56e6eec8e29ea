/*
 * Column page that lists galleries from getGalleryArray page by page. Each row shows a title and a
 * three-column grid of pictures. Both the row and the grid get their data when the row is bound.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.GalleryBean;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.HomePicAdapter;

import java.util.List;

/**
 * 图集栏目（类型16）：分页列出图集，每个图集是标题和图片格子，点图片看大图
 */
public class GalleryFragment extends NewsListFragment {

    @Override
    protected BaseRecylerAdapter createAdapter() {
        return new GalleryAdapter(getContext());
    }

    @Override
    protected void loadPage(final int index) {
        // The requested page index goes straight into the request, and the same index is passed on
        // to showPage.
        NetUtils.getNetAdapter().getGalleryArray(getOwnerName(), channelUrl, index, new AbsListNetCallback<GalleryBean>(null) {
            @Override
            public void onSuc(List<GalleryBean> list) {
                // The total page count comes from the page data of the same response.
                showPage(list, index, getPageResponse().getData().getPageAll());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onNetFinish();
            }
        });
    }

    /**
     * Adds only row creation; data binding is left to the holder's setData.
     */
    private static class GalleryAdapter extends BaseHolderAbsAdapter<GalleryBean, GalleryRow> {
        GalleryAdapter(Context context) {
            super(context, null);
        }

        @Override
        public GalleryRow onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row comes from item_gallery, which holds the title and the picture grid.
            return new GalleryRow(context, LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
        }
    }

    private static class GalleryRow extends BaseRecylerHolder<GalleryBean> {
        private TextView title;
        private RecyclerView pictures;

        GalleryRow(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.gallery_title);
            pictures = itemView.findViewById(R.id.gallery_pictures);
            // The grid layout is set once per holder and kept when the holder is reused for other
            // galleries.
            pictures.setLayoutManager(new GridLayoutManager(context, 3));
        }

        @Override
        public void setData(GalleryBean data) {
            title.setText(data.getTitle());
            // A new HomePicAdapter is set on every bind, so a reused row shows only the pictures
            // of the gallery bound to it.
            pictures.setAdapter(new HomePicAdapter(context, data.getImageList()));
        }
    }
}
