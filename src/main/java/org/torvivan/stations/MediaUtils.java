package org.torvivan.stations;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.torvivan.phone.Config;
import org.torvivan.phone.Start;

/**
 * The station directory as read from the list (one station a line: category;name;url;kbps), and
 * the info that a recording's ".bin" companion holds (its station's address, then its name).
 */
public final class MediaUtils
{
    public static final Hashtable stations = new Hashtable();
    static final Vector categories = new Vector();
    static final Hashtable categoryTables = new Hashtable();
    static final Vector fileInfo = new Vector();

    /** Reads a list; station addresses are taken relative to the list's own address. */
    static synchronized void read(File list, URL base) throws IOException
    {
        // All three tables start empty; fileInfo is left as it is.
        stations.clear();
        categories.clear();
        categoryTables.clear();
        BufferedReader reader = new BufferedReader(new FileReader(list));
        for (String line = reader.readLine(); line != null; line = reader.readLine())
        {
            // Fields past the fourth are ignored, and split drops trailing empty fields, so
            // "a;b;c;" has three parts and is skipped.
            String[] part = line.split(";");
            if (line.startsWith("#") || part.length < 4)
                continue;
            // A relative address is resolved against the list's address; an absolute one is kept.
            // A malformed one ends the read with the stations so far.
            Config station = new Config(part[1].trim(), new URL(base, part[2].trim()).toString(), part[0].trim());
            // Stations of 32 kbit/s or less are shown with the low-bitrate mark.
            station.setEnabled(Integer.parseInt(part[3].trim()) > 32);
            // Names are keys: a later line with the same name replaces the earlier station here
            // and in its category.
            stations.put(station.getName(), station);
            Hashtable category = (Hashtable) categoryTables.get(part[0].trim());
            if (category == null)
            {
                category = new Hashtable();
                categoryTables.put(part[0].trim(), category);
                // A category's Config carries its title as the name and the list's address as the
                // URL.
                categories.add(new Config(part[0].trim(), base.toString(), part[0].trim()));
            }
            category.put(station.getName(), station);
        }
        reader.close();
    }

    public static Hashtable loadStations(boolean force) throws IOException
    {
        Start.playlistParser.parse(force);
        return stations;
    }

    /** The categories, one Config each, named by their title. */
    public static Vector getStations()
    {
        return categories;
    }

    public static Hashtable loadCategory(String title)
    {
        Hashtable category = (Hashtable) categoryTables.get(title);
        // An unknown title gets a new empty table that is not stored.
        return category != null ? category : new Hashtable();
    }

    public static Vector search(String query)
    {
        Vector found = new Vector();
        for (Object station : stations.values())
        {
            // Case-insensitive substring match; an empty query matches every station.
            if (((Config) station).getName().toLowerCase().contains(query.toLowerCase()))
                found.add(station);
        }
        return found;
    }

    /** The station at this address, given with or without "http://". */
    public static Config findStation(String address)
    {
        for (Object station : stations.values())
        {
            String url = ((Config) station).getUrl();
            if (url.equals(address) || url.equals("http://" + address))
                return (Config) station;
        }
        return null;
    }

    /** The title of the category that holds the station at this address; null for none. */
    public static String findTitle(String address)
    {
        Config station = findStation(address);
        if (station == null)
            return null;
        for (Object entry : categoryTables.entrySet())
        {
            // When several categories hold the station, which one is found first depends on
            // Hashtable order.
            if (((Hashtable) ((Map.Entry) entry).getValue()).containsValue(station))
                return (String) ((Map.Entry) entry).getKey();
        }
        return null;
    }

    public static void openFile(String name) throws IOException
    {
        fileInfo.clear();
        fileInfo.addAll(Files.readAllLines(new File(Start.recordingsDir(), name).toPath()));
    }

    /** Line n of the opened companion file; line 1 is the station's name. */
    public static String findName(long n)
    {
        // Any n at or past the last line gives null.
        return n < fileInfo.size() ? (String) fileInfo.get((int) n) : null;
    }
}
