/*
 * Wraps one list of TeamLeftModel records, and the getter returns the stored list itself, not a
 * copy.
 */
package com.cylara.nhphr.Model;

import java.util.ArrayList;

public class TeamLeftDataModel {
    private ArrayList<TeamLeftModel> data;

    public ArrayList<TeamLeftModel> getData() {
        return data;
    }

    public void setData(ArrayList<TeamLeftModel> data) {
        this.data = data;
    }
}
