package unnamed;

/**
 * An implement of IKeyedFormat, simply wraps IFormat object with a key
 * 
 */
public final class KeyedFormat implements IKeyedFormat {
    /**
     * Key is stored but only the format is exposed through the interface.
     */
    public final String key;
    public final IFormat format;

    public KeyedFormat(String key, IFormat format) {
        this.key = key;
        this.format = format;
    }

    @Override
    public IFormat getFormat() {
        return format;
    }
}
