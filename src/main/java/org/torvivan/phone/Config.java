package org.torvivan.phone;

public final class Config
{
  private String name;
  private String url;
  private String path;
  private Long timestamp;
  private boolean enabled;
  /**
   * Every new instance starts at version 111 and not dirty.
   */
  private Long version = 111L;
  private boolean dirty = false;

  public Config()
  {
    super();
  }

  /** Convenience constructor to fill in basic info */
  public Config(final String theName, final String theUrl, final String thePath)
  {
    super();
    this.name = theName;
    this.url = theUrl;
    this.path = thePath;
  }

  /**
   * @return the name
   */
  public final String getName()
  {
    return this.name;
  }

  /**
   * @param timestamp the timestamp to set
   */
  public final void setTimestamp(final Long timestamp)
  {
    this.timestamp = timestamp;
  }

  /**
   * @param name the name to set
   */
  public final void setName(final String name)
  {
    this.name = name;
  }

  /**
   * @param enabled the enabled to set
   */
  public final void setEnabled(final boolean enabled)
  {
    this.enabled = enabled;
  }

  /**
   * @return the url
   */
  public final String getUrl()
  {
    return this.url;
  }

  /**
   * @param url the url to set
   */
  public final void setUrl(final String url)
  {
    this.url = url;
  }

  /**
   * @return the timestamp
   */
  public final Long getTimestamp()
  {
    return this.timestamp;
  }

  /**
   * @param path the path to set
   */
  public final void setPath(final String path)
  {
    this.path = path;
  }

  /**
   * @return the enabled
   */
  public final boolean isEnabled()
  {
    return this.enabled;
  }

  /**
   * Only sets the flag; nothing here ever clears it.
   */
  public final void markDirty()
  {
    dirty = true;
  }
}
