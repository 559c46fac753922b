/*
 * Holds an ALPAS host and network adapter id, both fixed and non-null from construction; only port
 * can change, and it defaults to 0.
 */
package eco.archivecms.global.infra.alpas.model;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Getter
@Setter
public class AlpasHost {

  private final String host;

  private int port;

  private final String networkAdapterId;

  public AlpasHost(@NonNull String host, @NonNull String networkAdapterId) {
    this.host = host;
    this.networkAdapterId = networkAdapterId;
  }
}
