package com.lordenia.tinyaliensescape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//randomizer class.
//it works simple, produces a collection with increasing numbers [1, n] then shuffles it.
//shuffle is a static method of the collections class. 
public class RandomOrderList {
	
	//order array list.
	private List<Integer> orderList = new ArrayList<Integer>();
	//current index in the collection where we are.
	private int currentIndex = 0;
	
	//generates a new order list. shuffle.  based on  user length of the list.
	public void generateNewList(int lenght){
		// Fills 1..length in order, then shuffles; a length of 0 leaves an empty list.
		currentIndex = 0;
		orderList.clear();
		for(int i = 0 ; i < lenght ; i++){
			orderList.add(i+1);
		}
		Collections.shuffle(orderList);
	}
	//reset the counter. to zeros.
	public void resetCount(){
		currentIndex = 0;
	}
	//gets the next random number.
	public int getNext(){
		// Calling more than length times without resetCount or a new list throws
		// IndexOutOfBoundsException.
		return orderList.get(currentIndex++);
	}
	
}
