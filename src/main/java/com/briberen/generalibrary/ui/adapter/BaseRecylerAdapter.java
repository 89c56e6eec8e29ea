/*
 * Adapter base class for a RecyclerView that keeps its own list of items and pairs each list
 * change with the matching RecyclerView notify call, so that rows animate and rebind correctly.
 * Subclasses call callLoadMore while binding a position. That call asks the load-more listener for
 * the next page once the position nears the end of the list, unless loading is already running or
 * hasMore is false. The isLoadingMore flag is shared between the two sides: the listener's return
 * value sets it, and the caller clears it through setLoadingMore(false) when the page has arrived.
 * Clicks and check changes inside rows can be reported to the adapter itself, which forwards them
 * to whichever listener was set.
 */
package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.IAutoLoadMore;
import com.briberen.generalibrary.ui.util.IAutoLoadMoreConditions;
import com.briberen.generalibrary.ui.util.OnItemInternalCheckChangedListener;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T,VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements OnItemInternalClick, OnItemInternalCheckChangedListener {

    protected List<T> data;
    protected Context context;

    protected IAutoLoadMore<T> loadMoreListener;
    protected boolean isLoadingMore;
    protected boolean hasMore = true;
    protected OnItemInternalClick itemInternalClick;
    protected OnItemInternalCheckChangedListener itemInternalCheckChangedListener;

    protected IAutoLoadMoreConditions<T> loadMoreConditions;
    /**
     * The three thresholds drive defaultMatchLoadMore: lists longer than moreOrLessLimit start
     * loading loadLimitMore rows before the end, and shorter lists start loadLimitLess rows before
     * the end.
     */
    protected int loadLimitLess = 3;
    protected int loadLimitMore = 9;
    protected int moreOrLessLimit = 15;

    public BaseRecylerAdapter(Context context, List<T> data) {
        this.context = context;
        // The list must exist before setData runs, because setData clears it without a null check.
        this.data = new ArrayList<>();
        setData(data);
    }


    @Override
    public int getItemCount() {
        return getDataSize();
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
    }

    protected int getDataSize(){
        return data != null ? data.size() : 0;
    }

    public BaseRecylerAdapter setData(List<T> data){
        // The caller's items are copied into the adapter's own list rather than being kept as the
        // same list, so a null argument just leaves the adapter empty.
        this.data.clear();
        if (data!=null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * 如果之前赋值了data,会刷新
     * @param data
     * @return
     */
    public BaseRecylerAdapter setDataEx(List<? extends T> data){
        if(null!=this.data) {
            this.data.clear();
        }else{
            this.data = new ArrayList<T>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
        return this;
    }

    public T getItem(int pos){
        // Out-of-range positions give null rather than throwing, so callers must handle a null
        // item.
        if(pos>=0&&pos<getItemCount()){
            return data.get(pos);
        }
        else{
            return null;
        }
    }

    protected synchronized void callLoadMore(int pos) {

        if (hasMore&&!isLoadingMore
                && loadMoreListener != null
                && matchLoadMore(pos)) {
            // A true return marks a load as running, and this blocks further calls until
            // setLoadingMore(false) is called; a false return allows the next bound row to ask
            // again.
            isLoadingMore = loadMoreListener.OnAutoLoadMore(this, data);
        }
    }

    protected boolean matchLoadMore(int position){
        if(loadMoreConditions != null){
            // With isOnlyThis the custom condition fully replaces the default; otherwise either of
            // the two conditions is enough to trigger a load.
            if(loadMoreConditions.isOnlyThis()){
                return loadMoreConditions.matchLoadMore(data,position);
            }else{
                return loadMoreConditions.matchLoadMore(data,position) || defaultMatchLoadMore(position);
            }
        }else{
            return defaultMatchLoadMore(position);
        }
    }

    protected boolean defaultMatchLoadMore(int pos){
        // With 20 items, 20 > 15 gives a limit of 9, so positions from 20 - 9 - 1 = 10 on trigger
        // a load; with 10 items the limit is 3, so positions from 6 on trigger it.
        int loadLimit = data.size() > moreOrLessLimit ? loadLimitMore : loadLimitLess;
        return pos >= data.size() - loadLimit - 1;
    }

    public void clean() {
        if(getItemCount()>0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void addDatas(List<T> list){
        if(data==null){
            // A new list is only created when there is something to add.
            if(ListUtils.isListValued(list)) {
                data = new ArrayList<T>();
                data.addAll(list);
                notifyDataSetChanged();
            }
        }else {
            if (list != null && list.size() > 0) {
                // The old size is read before addAll, so the inserted range starts at the first
                // new item.
                int insertPos = getItemCount();
                if (insertPos < 0) {
                    insertPos = 0;
                }
                data.addAll(list);
                notifyItemRangeInserted(insertPos, list.size());
            }
        }
    }

    /**
     * 如果之前赋值了data,会刷新
     * @param list
     */
    public void addDatasEx(List<? extends T> list){
        if(data==null){
            data = new ArrayList<T>();
            data.addAll(list);
            if(ListUtils.isListValued(list)) {
                notifyDataSetChanged();
            }
        }else {
            if (list != null && list.size() > 0) {
                int insertPos = getItemCount();
                if (insertPos < 0) {
                    insertPos = 0;
                }
                this.data.addAll(list);
                notifyItemRangeInserted(insertPos, list.size());
            }
        }
    }

    public int addData(T t){
        if(t!=null){
            if(data==null){
                data = new ArrayList<T>();}
            // The size read before add is the index the new item lands at, which is the value
            // returned and passed to notifyItemInserted.
            int pos=data.size();
            data.add(t);
            notifyItemInserted(pos);
            return pos;
        }
        else {return -1;}
    }


    public synchronized int addData(T list, int pos){
        if(list!=null) {
            if(data==null){data = new ArrayList<T>();}
            int posMax=data.size();
            int retPos=0;
            // A position inside the list inserts the item there and shifts later items down; a
            // negative or too-large position appends it instead, and the position actually used is
            // returned.
            if(pos>=0&&posMax>pos){
                JLog.e("ADD!!!!!!!!!!!!!!!!!","pos:"+pos+"  list:"+list.toString());
                data.add(pos,list);
                retPos=pos;
            }else {
                data.add(list);
                retPos=posMax;
            }
            notifyItemInserted(retPos);
            return retPos;
        }
        return -1;
    }

    public int setDataInPos(T data,int pos,boolean recoverOutOfRangePosData) {
        if(data!=null) {
            int posMax=getItemCount();
            int retPos=0;
            // Only an existing index is replaced. Outside the range the item is appended when
            // recoverOutOfRangePosData is set, and otherwise nothing changes and -1 is returned.
            if(pos>=0&&posMax>pos){
                this.data.set(pos,data);
                notifyItemChanged(pos);
                retPos=pos;
            }else if(recoverOutOfRangePosData){
                if(this.data==null){
                    this.data = new ArrayList<>();
                }
                this.data.add(data);
                notifyItemInserted(posMax);
                retPos=posMax;
            }else{
                retPos=-1;
            }
            return retPos;
        }
        return -1;
    }

    /**
     *
     * @param start 刷新下标
     * @param datas
     * @param ifNullThenAdd
     */
    public void resetDatasFrom(int start,List<T> datas,boolean ifNullThenAdd){
        if(datas==null||datas.size()==0){return;}
        if(start<0){
            // A negative start means "no place to reset from", so the items are only appended when
            // ifNullThenAdd asks for it.
            if(ifNullThenAdd){
                addDatas(datas);
            }
        }else{
            int posMax=getItemCount();
            if(start<posMax){
                // Everything from start on is replaced by datas. The rows both lists hold are
                // changed, and the rest are inserted or removed: 10 items, start 4 and 3 new items
                // change 3 positions from 4 and remove 3 from 7.
                this.data = this.data.subList(0,start);
                JLog.e("after sub size is "+this.data.size());



                this.data.addAll(datas);
                // From here on posMax counts the old items from start to the end, which are the
                // rows being replaced.
                posMax=posMax-start;
                notifyItemRangeChanged(start,Math.min(posMax,datas.size()));
                if(datas.size()>posMax){
                    notifyItemRangeInserted(start+posMax,datas.size()-posMax);
                }else if(datas.size()<posMax){
                    notifyItemRangeRemoved(start+datas.size(),posMax-datas.size());
                }
            }else{
                // A start at or beyond the end has nothing to replace, so the items are simply
                // appended.
                addDatas(datas);
            }
        }
    }

    public boolean removeByPostion(int pos){
        if(pos>=0&&pos<getItemCount()){
            this.data.remove(pos);
            notifyItemRemoved(pos);
            return true;
        }
        return false;
    }

    public boolean removeFrom(int pos){
        if(pos>=0&&pos<getItemCount()){
            // Removing from position 0 empties the list, and that is reported as a full data set
            // change.
            if(pos==0){
                clean();
                return true;
            }else{
                // With 10 items and pos 7, removeSize is 3, and those three rows are reported as
                // one range removal starting at 7.
                int removeSize=getItemCount()-pos;
                if(removeSize==1){
                    this.data.remove(pos);
                    notifyItemRemoved(pos);
                }else{
                    // pos stays fixed while the list shrinks, so each pass removes the next tail
                    // item until the size equals pos.
                    for(;pos<getItemCount();) {
                        this.data.remove(pos);
                    }
                    notifyItemRangeRemoved(pos,removeSize);
                }
                return true;
            }
        }
        return false;
    }







    public BaseRecylerAdapter<T,VH> setLoadMoreListener(IAutoLoadMore<T> loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    public BaseRecylerAdapter setLoadMoreConditions(IAutoLoadMoreConditions<T> loadMoreConditions) {
        this.loadMoreConditions = loadMoreConditions;
        return this;
    }

    public void setHasMore(boolean hasMore){
        this.hasMore=hasMore;
    }

    public BaseRecylerAdapter<T,VH> setLoadingMore(boolean loadingMore) {
        this.isLoadingMore = loadingMore;
        return this;
    }


    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public BaseRecylerAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        this.itemInternalClick = itemInternalClick;
        return this;
    }

    public BaseRecylerAdapter setItemInternalCheckChangedListener(OnItemInternalCheckChangedListener itemInternalCheckChangedListener) {
        this.itemInternalCheckChangedListener = itemInternalCheckChangedListener;
        return this;
    }

    @Override
    public void onItemInternalClick(View parentView, View view, int position) {
        if (itemInternalClick != null) {
            itemInternalClick.onItemInternalClick(parentView, view, position);
        }
    }

    @Override
    public void onItemInternalCheckedChanged(View parentView, View view, int position, boolean isChecked) {
        if (itemInternalCheckChangedListener != null) {
            itemInternalCheckChangedListener.onItemInternalCheckedChanged(parentView, view, position, isChecked);
        }
    }

    /**
     * These lifecycle hooks do nothing here and are left for subclasses to override.
     */
    public void onDestory(){}

    public void onPause(){}

    public void onResume(){}

    public List<T> getData() {
        // The live list is returned, so outside changes to it bypass the notify calls.
        return data;
    }

}
