/*
 * Holds the settings of an outgoing HTTP request: scheme, host, method, optional port, path, query
 * params, headers, URI variables, body and flags. A Builder collects these values, either from
 * separate parts or by splitting a full URL. build() passes the Builder to the
 * HttpRequestParam(Builder) constructor, which copies the values and fills in header defaults. The
 * Lombok all-args constructor skips that step and stores every argument as given.
 */
package eco.archivecms.global.infra.http.model;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

@Getter
@AllArgsConstructor
public class HttpRequestParam {

  private final Scheme scheme;
  private final String host;
  private final HttpMethod method;
  Integer port;
  String path;
  Map<String, String> params;
  HttpHeaders httpHeaders;
  Map<String, String> uriVars;
  String postBody;
  boolean requestJson;
  boolean debugMode;
  boolean pureURLBuild;
  boolean customBody;

  public HttpRequestParam(Builder builder) {
      this.scheme = builder.scheme;
      this.host = builder.host;
      this.method = builder.method;
      this.port = builder.port;
      this.path = builder.path;
      this.params = builder.params;
      this.requestJson = builder.requestJson;
      this.debugMode = builder.debugMode;

      // An absent or empty header set leaves httpHeaders null; the JSON step below creates headers
      // when it needs them.
      if(builder.httpHeaders != null && !builder.httpHeaders.isEmpty()) {
        this.httpHeaders = builder.httpHeaders;
      }

      // An empty URI-variable map is stored as null, so callers see null rather than an empty map.
      if(builder.uriVars != null && !builder.uriVars.isEmpty()) {
        this.uriVars = builder.uriVars;
      }

      // The builder keeps a Boolean so an unset flag stays null; this turns null into false.
      this.pureURLBuild = Objects.requireNonNullElse(builder.pureURLBuild, false);
      // JSON content type is added only for POST or PUT with requestJson set. The HttpHeaders
      // object held by the builder is changed here directly, not a copy.
      if(this.requestJson && (this.method == HttpMethod.POST || this.method == HttpMethod.PUT)) {
        if(this.httpHeaders == null) {
          this.httpHeaders = new HttpHeaders();
        }
        this.httpHeaders.setContentType(MediaType.APPLICATION_JSON_UTF8);
      }

      if(builder.postBody != null) {
        this.postBody = builder.postBody;
      }

      this.customBody = builder.customBody;
    }

  public static class Builder {

    private final Scheme scheme;
    private final String host;
    private final HttpMethod method;
    /**
     * Only the four-argument constructor sets this value.
     */
    String code;
    Integer port;
    String path;
    Map<String, String> params;
    String postBody;
    /**
     * Boxed so an unset value stays null until the outer constructor defaults it to false.
     */
    private Boolean pureURLBuild;
    private HttpHeaders httpHeaders;
    private Map<String, String> uriVars;
    boolean requestJson;
    boolean debugMode;
    boolean customBody;

    public Builder(Scheme scheme, String host, HttpMethod method, String code) {
      this.scheme = scheme;
      this.host = host;
      this.method = method;
      this.code = code;
    }

    public Builder(Scheme scheme, String host, HttpMethod method) {
      this.scheme = scheme;
      this.host = host;
      this.method = method;
    }

    /**
     * Splits an absolute URL into scheme, host, port and path; URI.create throws
     * IllegalArgumentException on a malformed string.
     */
    public Builder(String fullURL, HttpMethod method) {
      URI uri = URI.create(fullURL);
      // A scheme that Scheme.of does not recognise yields null, and HTTP is used instead.
      this.scheme = Scheme.of(uri.getScheme()) == null ? Scheme.HTTP : Scheme.of(uri.getScheme());
      this.host = uri.getHost();
      this.method = method;

      // URI.getPort returns -1 when the URL names no port, so port stays null and no default port
      // is filled in.
      int port = uri.getPort();
      if(port > 0) {
        this.port = port;
      }

      String path = uri.getPath();
      // The query stays with the path, so it is sent as given.
      if(uri.getQuery() != null) {
        path = path + "?" + uri.getQuery();
      }
      if(path != null && !path.isEmpty()) {
        this.path = path;
      }
    }

    public Builder(Scheme scheme, String domain, String port, HttpMethod httpMethod) {
      this.scheme = scheme;
      this.host = domain;
      // Integer.valueOf throws NumberFormatException for a null or non-numeric port string.
      this.port = Integer.valueOf(port);
      this.method = httpMethod;
    }

    public Builder port(Integer port) {
      this.port = port;
      return this;
    }

    public Builder path(String path) {
      this.path = path;
      return this;
    }

    public Builder params(Map<String, String> params) {
      this.params = params;
      return this;
    }

    public Builder requestJson(boolean requestJson) {
      this.requestJson = requestJson;
      return this;
    }

    public Builder debugMode(boolean debugMode) {
      this.debugMode = debugMode;
      return this;
    }

    public Builder pureURLBuild(boolean pureURLBuild) {
      this.pureURLBuild = pureURLBuild;
      return this;
    }

    public Builder customBody(boolean customBody) {
      this.customBody = customBody;
      return this;
    }

    public Builder postBody(String postBody) {
      this.postBody = postBody;
      return this;
    }

    public Builder uriVars(Map<String, String> uriVars) {
      this.uriVars = uriVars;
      return this;
    }

    public Builder addUriVar(@NonNull String key, String value) {
      if(uriVars == null) {
        uriVars = new HashMap<>();
      }
      uriVars.put(key, value);
      return this;
    }

    public Builder httpHeaders(HttpHeaders httpHeaders) {
      this.httpHeaders = httpHeaders;
      return this;
    }

    public Builder addHttpHeader(@NonNull String key, String value) {
      if(this.httpHeaders == null) {
        this.httpHeaders = new HttpHeaders();
      }
      this.httpHeaders.add(key, value);
      return this;
    }

    public HttpRequestParam build() {
      return new HttpRequestParam(this);
    }
  }
}
