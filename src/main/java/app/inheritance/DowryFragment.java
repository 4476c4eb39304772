/*
 * Screen where the user picks tadiyeh and aghd values with two seek bars and plus/minus buttons,
 * enters a price and starts the calculation. Its public fields are shared state: the listener
 * classes read and write tadiyeh, aghd and the views directly. DowryCalculateListener also stores
 * the progress and result dialogs here. All views and listeners are set up in onCreateView, so the
 * listeners only act once the view exists.
 */
package app.inheritance;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miterel.myapplication.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.Fragment;

public class DowryFragment extends Fragment {

    public SeekBar tadiyehSeekBar,
            aghdSeekBar;
    public TextView tadiyehResult,
            aghdResult,
            minusOne,
            minusTwo,
            sumOne,
            sumTwo;
    public TextInputEditText priceInput;
    public MaterialButton calculateButton;

    /**
     * Starting values must match the initial seek bar positions and labels set in onCreateView.
     */
    public int tadiyeh = 1399, aghd = 1315;

    public CalculateDialog calculateDialog;
    public ProgressDialog progressDialog;

    /**
     * These give the bars their starting positions, and tadiyehMax is also the upper bound of both
     * bars.
     */
    public int tadiyehMax = 1399, aghdMax = 1315;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here: the fragment manager adds the returned view to the container.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment__dowry, container, false);
        minusOne = view.findViewById(R.id.minus_one);
        minusTwo = view.findViewById(R.id.minus_two);
        sumOne = view.findViewById(R.id.sum_one);
        sumTwo = view.findViewById(R.id.sum_two);
        tadiyehResult = view.findViewById(R.id.txt_result_one);
        aghdResult = view.findViewById(R.id.txt_result_two);
        calculateButton = view.findViewById(R.id.btn_result);
        priceInput = view.findViewById(R.id.edt_price);
        aghdSeekBar = view.findViewById(R.id.seekBar_Aghd);
        tadiyehSeekBar = view.findViewById(R.id.seekBar_Tadiyeh);

        tadiyehSeekBar.setMax(tadiyehMax);
        // setMin exists only from API 26, so on older devices both bars run from 0 and a drag can
        // set values far below what the buttons allow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tadiyehSeekBar.setMin(1316);
        }
        tadiyehSeekBar.setProgress(tadiyehMax);
        tadiyehSeekBar.setOnSeekBarChangeListener(new TadiyehSeekBarListener(this));


        // The aghd bar shares the upper bound 1399 through tadiyehMax, while its starting position
        // comes from aghdMax.
        aghdSeekBar.setMax(tadiyehMax);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            aghdSeekBar.setMin(1315);
        }
        aghdSeekBar.setProgress(aghdMax);
        aghdSeekBar.setOnSeekBarChangeListener(new AghdSeekBarListener(this));

        // The seek bar listeners were attached after setProgress and did not fire for the starting
        // positions, so the labels are filled here from the fields.
        tadiyehResult.setText(String.valueOf(tadiyeh));
        aghdResult.setText(String.valueOf(aghd));

        sumOne.setOnClickListener(new NoOpClickListener(this));
        // A view holds one click listener, so this replaces the one set on the line above, and
        // sumOne ends up raising tadiyeh.
        sumOne.setOnClickListener(new TadiyehIncreaseListener(this));
        minusOne.setOnClickListener(new TadiyehDecreaseListener(this));
        sumTwo.setOnClickListener(new AghdIncreaseListener(this));
        minusTwo.setOnClickListener(new AghdDecreaseListener(this));
        calculateButton.setOnClickListener(new DowryCalculateListener(this));

        return view;
    }

}
