package fr.valdatia.tetralibs;

/**
 * Boolean configuration store keyed by name.
 */
public interface TetraConfig {
    void initializeConfigurations();

    // Méthode pour ajouter une configuration
    void addConfiguration(String key, boolean value);

    // Méthode pour supprimer une configuration
    void removeConfiguration(String key);

    // Méthode pour obtenir la valeur d'une configuration
    boolean getConfiguration(String key);

    // Méthode pour vérifier si une configuration est activée
    boolean isConfigurationEnabled(String key);
}
