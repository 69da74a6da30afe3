/*
 * Pairs one circle's name with its ranked members, kept in list order and exposed only through
 * getters.
 */
package com.soltebex.sports_medicine.sports.model;

import java.util.ArrayList;

/**
 * The step ranking of one circle.
 */
public class RankGroup {
    private String name;
    private ArrayList<Ranking> rank;

    public String getName() {
        return name;
    }

    public ArrayList<Ranking> getRank() {
        return rank;
    }
}
