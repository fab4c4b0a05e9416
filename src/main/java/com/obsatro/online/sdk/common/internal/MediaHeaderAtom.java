/*
 * Models the media header atom of a movie file, tagged with the four-character type mdhd, holding
 * creation and modification times, a timescale and a duration. describe appends the parent's text
 * and then the named fields. write emits the parent's bytes, then the fields as 32-bit values in
 * the buffer's byte order, followed by two 16-bit values.
 */
package com.obsatro.online.sdk.common.internal;

import java.nio.ByteBuffer;

public final class MediaHeaderAtom extends FullHeaderAtom
{
    public long created;
    public long modified;
    public int timescale;
    public long duration;

    public MediaHeaderAtom()
    {
        super( new AtomHeader( "mdhd" ) );
    }

    public MediaHeaderAtom( int timescale, long duration, long created, long modified )
    {
        super( new AtomHeader( "mdhd" ) );
        this.timescale = timescale;
        this.duration = duration;
        this.created = created;
        this.modified = modified;
    }

    @Override
    public final void describe( StringBuilder data )
    {
        super.describe( data );
        data.append( ": " );
        FieldFormatter.appendFields( this, data, "created", "modified", "timescale", "duration", "language", "quality" );
    }

    @Override
    public final void write( ByteBuffer ts4064Bytes )
    {
        super.write( ts4064Bytes );
        // Both times pass through MovieTime.toMovieTime before being written as ints.
        ts4064Bytes.putInt( MovieTime.toMovieTime( created ) );
        ts4064Bytes.putInt( MovieTime.toMovieTime( modified ) );
        ts4064Bytes.putInt( timescale );
        // The duration is narrowed to int, so only its low 32 bits are written: 2^32 + 5 is
        // written as 5.
        ts4064Bytes.putInt( ( int ) duration );
        // Two zero 16-bit values close the record.
        ts4064Bytes.putShort( ( short ) 0 );
        ts4064Bytes.putShort( ( short ) 0 );
    }
}
