/*
 * Stored floor record whose tables are held in a list that is kept only in memory.
 * saveListOfFloors saves each floor's tables before the floor itself.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.List;

public class Floors extends BasicModel {
@Unique
public int No;
    public String FloorName;
    public int FloorNumber;

    public String FloorImage;

    /**
     * Not a column, so each table is saved as its own row.
     */
    @Ignore
    public List<Tables> TablesList;
    public static void saveListOfFloors(List<Floors> listOfFloors)
    {
        for (Floors floor:listOfFloors)
        {
            // TablesList must be set on every floor in the list, because it is not filled from
            // storage.
            for (Tables table:floor.TablesList)
            {
               table.save();
            }
            floor.save();
        }
    }
}
