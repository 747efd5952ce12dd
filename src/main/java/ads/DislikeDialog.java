/*
 * A custom dislike dialog for an ad that lists the ad's filter words flat and, when the info
 * carries one, shows a personalization prompt. The constructor flattens the nested filter words
 * once into filterWords, and FilterWordAdapter serves them to the dislike list view set up in
 * onCreate. Picking a word dismisses the dialog and reports the word to the optional
 * FilterWordListener. Tapping the prompt reports to the optional PersonalizationListener and then
 * opens the inherited personalization screen. Both listeners are read only when a click happens,
 * so they may be set at any time before it.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.ixleto.drawboard.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    private FilterWordListener filterWordListener;
    private PersonalizationListener personalizationListener;
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    /**
     * filterWords is never null, because flattenFilterWords returns a new list even for a null
     * source.
     */
    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        dislikeInfo = info;
        filterWords = flattenFilterWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();
    }

    /**
     * Flattens depth-first. A word with second options is replaced by the leaves of those options,
     * to any depth, and plain words keep their order. For example, [A, B{C, D{E}}, F] becomes [A,
     * C, E, F], and B and D themselves are dropped. A null list at any level adds nothing.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> source) {
        List<FilterWord> result = new ArrayList<>();
        if (source != null) {
            for (FilterWord word : source) {
                if (word.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    result.add(word);
                }
            }
        }
        return result;
    }

    public void setFilterWordListener(FilterWordListener listener) {
        filterWordListener = listener;
    }

    public void setPersonalizationListener(PersonalizationListener listener) {
        personalizationListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_dislike;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // These ids are handed to the base class for the dislike list views in the layout; here
        // there is just the one list that onCreate also looks up.
        return new int[]{R.id.dislike_lv};
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        TTDislikeListView listView = (TTDislikeListView) findViewById(R.id.dislike_lv);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs. If the adapter lookup or the
                // cast throws, the throwable is swallowed and the listener receives null, so
                // implementations must accept a null word.
                dismiss();
                if (filterWordListener != null) {
                    FilterWord word = null;
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {}
                    filterWordListener.onFilterWordSelected(word);
                }
            }
        });

        // The prompt view is made visible only when a prompt exists; otherwise it keeps whatever
        // visibility the layout declares. On click, the listener is told first, and
        // startPersonalizePromptActivity then runs even if no listener is set.
        if (personalizationPrompt != null) {
            TextView promptView = (TextView) findViewById(R.id.dislike_prompt);
            promptView.setVisibility(View.VISIBLE);
            promptView.setText(personalizationPrompt.getName());
            promptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalizationListener != null) {
                        personalizationListener.onPersonalizationPromptClick(personalizationPrompt);
                    }
                    startPersonalizePromptActivity();
                }
            });
        }
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord word = (FilterWord) getItem(position);
            // A new TextView is built for every row and convertView is not reused. Each row has 40
            // px padding on every side, black centered text and the word's name.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(word.getName());
            return textView;
        }
    }

    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface PersonalizationListener {
        void onPersonalizationPromptClick(PersonalizationPrompt prompt);
    }
}
