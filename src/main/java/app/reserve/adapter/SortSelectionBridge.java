package app.reserve.adapter;

/**
 * رابط انتخاب آیتم در SortAdapter با StepOneAdapter.listener
 */
public class SortSelectionBridge implements SortAdapter.SortListener {
    public final StepOneAdapter.StepOneViewHolder holder;

    public SortSelectionBridge(StepOneAdapter.StepOneViewHolder holder) {
        this.holder = holder;
    }


}
