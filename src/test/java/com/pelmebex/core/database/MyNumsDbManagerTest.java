/*
 * Inserts three ticket records, two for one lottery and one for another, through MyNumsDbManager
 * and queries them back. The query for one key returns only that lottery's records, newest issue
 * first, with every column intact. An empty key returns all of them.
 */
package com.pelmebex.core.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TicketRecord;

/** Saved numbers come back per lottery, newest issue first, with every column where it was put. */
@RunWith(RobolectricTestRunner.class)
public class MyNumsDbManagerTest {
    /**
     * Sets only key, issue and numbers; the other fields keep their defaults.
     */
    private static TicketRecord record(String lotteryKey, String issue, String nums) {
        TicketRecord record = new TicketRecord();
        record.lotteryKey = lotteryKey;
        record.issue = issue;
        record.numbers = nums;
        return record;
    }

    @Test
    public void savedNumbersAreListedPerLotteryNewestIssueFirst() {
        MyNumsDbManager manager = new MyNumsDbManager(RuntimeEnvironment.getApplication());
        // Only this record fills filters and openNumbers, so their round trip is checked on it
        // alone.
        TicketRecord older = record("shuangseqiu", "2025001", "01,02,03,04,05,06+07");
        older.filters = "filter";
        older.openNumbers = "03,08,11,19,25,31+09";
        manager.insertRecord(older);
        manager.insertRecord(record("shuangseqiu", "2025002", "02,04,06,08,10,12+01"));
        // Shares issue 2025001 with the first record, so only the lottery key can keep it out of
        // the query below.
        manager.insertRecord(record("daletou", "2025001", "01,02,03,04,05+01,02"));

        ArrayList<TicketRecord> records = manager.queryRecords("shuangseqiu");
        assertEquals(2, records.size());
        // Issue 2025002 was inserted second yet comes first, so insertion order does not decide
        // the order.
        assertEquals("2025002", records.get(0).issue);
        assertEquals("01,02,03,04,05,06+07", records.get(1).numbers);
        assertEquals("filter", records.get(1).filters);
        assertEquals("03,08,11,19,25,31+09", records.get(1).openNumbers);
        // An empty key applies no lottery filter: 2 + 1 records.
        assertEquals(3, manager.queryRecords("").size());
    }
}
