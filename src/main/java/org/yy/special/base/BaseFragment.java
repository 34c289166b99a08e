/*
 * Common fragment base class that adds no behaviour to Fragment.
 */
package org.yy.special.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

}
