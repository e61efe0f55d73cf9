/*
 * An abstract dropdown adapter for autocomplete fields. The Filter's worker thread calls
 * findAutoCompletes, which searches one of two sources. If a fixed list was given at construction,
 * it keeps the items whose text contains the query, ignoring case. Otherwise it subscribes to the
 * subclass's Observable on the io scheduler, turns responses into items with
 * getAutoCompleteValues, and busy-waits on the volatile finished flag. publishResults then copies
 * the shared result buffer into the displayed list and notifies the view.
 */
package com.gallador.mobile.inputform.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.gallador.mobile.inputform.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class InputAutoCompleteAdapter<T> extends BaseAdapter implements Filterable {
    /**
     * The rows on screen. It is replaced only in publishResults, while tempAutoComplete is the
     * working buffer that each search clears and refills.
     */
    private List listAutoComplete = new ArrayList();
    private List listAutoCompleteFinal;
    private List tempAutoComplete = new ArrayList();

    private Observable<T> call;

    private Context context;
    private CompositeDisposable subscription = new CompositeDisposable();
    /**
     * Volatile because onNext and the other observer callbacks set it on the main thread while the
     * filter thread loops on it.
     */
    private volatile boolean finished = false;

    public InputAutoCompleteAdapter(Context _context) {
        context = _context;
    }

    public InputAutoCompleteAdapter(Context _context, List _list) {
        context = _context;
        listAutoCompleteFinal = _list;
    }

    @Override
    public int getCount() {
        return listAutoComplete.size();
    }

    @Override
    public Object getItem(int i) {
        if (listAutoComplete.size() >= i) {
            return listAutoComplete.get(i);
        }

        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when one is passed in and inflates a new row only otherwise.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.item_input_spinner_item, viewGroup, false);
        }

        if (getItem(i) != null) {
            TextView label = (TextView) view.findViewById(R.id.tSpinnerText);
            label.setText(getItem(i).toString());
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults oReturn = new FilterResults();

                // A null query leaves count at 0, so publishResults invalidates the list instead
                // of showing results.
                if (charSequence != null) {
                    Log.d("input_test", "masuk performingFiltering " + charSequence.toString());
                    List orgs = findAutoCompletes(charSequence.toString());
                    oReturn.values = orgs;
                    oReturn.count = orgs.size();
                }

                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.count > 0) {
                    Log.d("input_test", "masuk publishResults " + filterResults.count);
                    // The published list is tempAutoComplete itself, which the next search clears and
                    // refills, so a copy is kept for display.
                    listAutoComplete = new ArrayList((List) filterResults.values);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private List findAutoCompletes(String query) {
        Log.d("input_test", "masuk findAutoCompletes " + query);
        // Resets shared state before each search; finished must start false or the wait loop below
        // would return at once.
        finished = false;
        tempAutoComplete.clear();

        if (listAutoCompleteFinal == null) {
            call = createAutoCompleteCall(query);

            // Clearing disposes the previous query's observer, so its late values no longer land
            // in the freshly cleared buffer.
            if (!subscription.isDisposed()) subscription.clear();

            subscription.add(call
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribeWith(new DisposableObserver<T>() {
                        @Override
                        public void onNext(T response) {
                            // Runs on the main thread because of observeOn, while the filtering
                            // thread keeps spinning below.
                            List l = getAutoCompleteValues(response);

                            if (l != null) {
                                tempAutoComplete.addAll(l);
                            }

                            // The wait ends at the first emission, the error or completion,
                            // whichever comes first.
                            finished = true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            finished = true;
                        }

                        @Override
                        public void onComplete() {
                            finished = true;
                        }
                    }));
        } else {
            // Local mode. For example, the query "AN" matches "Banana" because both sides are
            // lowercased before contains.
            for (Object o : listAutoCompleteFinal) {
                if (o.toString().toLowerCase().contains(query.toLowerCase())) {
                    tempAutoComplete.add(o);
                }
            }

            finished = true;
        }

        // block the filtering thread until the results are in
        do {
            Log.d("input_test", "loading finished: " + finished);
        } while (!finished);

        Log.d("input_test", "selesai findAutoCompletes " + tempAutoComplete.size());
        // Returns the shared buffer itself rather than a copy, which is why publishResults copies
        // it.
        return tempAutoComplete;
    }

    //region Abstract(untuk AutoComplete)
    public abstract Observable<T> createAutoCompleteCall(String query); //paste code API disini

    /**
     * Maps one API response to display items; null is allowed and adds nothing.
     */
    public abstract List getAutoCompleteValues(T response); //paste code callback response API disini
    //endregion
}
