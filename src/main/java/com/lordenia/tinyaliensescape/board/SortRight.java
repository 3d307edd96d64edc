/*
 * Orders zeros before positive values, treating any two positive values as equal, pushing pieces
 * outward.
 */
package com.lordenia.tinyaliensescape.board;

import java.util.Comparator;

class SortRight implements Comparator<Integer> {

    public int compare(Integer o1, Integer o2) {
        
        if(o1 > 0 && o2 > 0)
            return 0;
        
        return o1 < o2? -1 : 1;
    }
}
